package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in (service) for Pangle's express (template) ad: a placeholder "ad" view whose close
 * control asks the dislike reason.
 */
public class TTNativeExpressAd {
    private final View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, AdSlot slot) {
        width = slot.expressWidth;
        height = slot.expressHeight;
        view = PlaceholderAd.view(context, "×", v -> listener.onAdClicked(v, getInteractionType()), v -> showDislike());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                PlaceholderAd.post(() -> listener.onAdShow(v, getInteractionType()));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void showDislike() {
        if (dislike == null) {
            return;
        }
        String[] reasons = {"not interested"};
        new AlertDialog.Builder(dislikeActivity)
                .setItems(reasons, (d, which) -> dislike.onSelected(which, reasons[which], false))
                .setOnCancelListener(d -> dislike.onCancel())
                .show();
        dislike.onShow();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds with the slot's accepted size, while Pangle may call onRenderFail instead.
     */
    public void render() {
        PlaceholderAd.post(() -> listener.onRenderSuccess(view, width, height));
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Ignored here, while Pangle sets the banner carousel interval with it.
     */
    public void setSlideIntervalTime(int intervalMs) {
    }

    /**
     * Fixed 0 here, while Pangle returns the served ad's interaction type.
     */
    public int getInteractionType() {
        return PlaceholderAd.INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislike = callback;
    }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
