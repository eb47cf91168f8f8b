package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in (service) for Pangle's splash ad: a placeholder "ad" view with a skip control. Shown
 * once attached; ends by itself after {@link #SHOW_MS} unless skipped first.
 */
public class TTSplashAd {
    static final long SHOW_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    TTSplashAd(Context context) {
        view = PlaceholderAd.view(context, "skip", v -> listener.onAdClicked(v, getInteractionType()), v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(() -> listener.onAdShow(v, getInteractionType()));
                handler.postDelayed(timeOver, SHOW_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Fixed 0 here, while Pangle returns the served ad's interaction type, such as a download.
     */
    public int getInteractionType() {
        return PlaceholderAd.INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
