package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the Pangle ad SDK stand-in (service): the placeholder ad every load answers with, a plain
 * "ad" text beside a skip/close control. It opens nothing and downloads nothing.
 */
final class PlaceholderAd {
    /** Not {@link TTAdConstant#INTERACTION_TYPE_DOWNLOAD}: the placeholder is no download ad. */
    static final int INTERACTION_TYPE = 0;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static LinearLayout view(Context context, String control, View.OnClickListener onAd,
                             View.OnClickListener onControl) {
        LinearLayout row = new LinearLayout(context);
        TextView ad = new TextView(context);
        ad.setText("ad");
        ad.setOnClickListener(onAd);
        row.addView(ad, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText(control);
        close.setOnClickListener(onControl);
        row.addView(close);
        return row;
    }

    /** A video ad: a dialog that only its close control ends. */
    static void dialog(Activity activity, View.OnClickListener onAd, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(view(activity, "close", onAd, v -> {
            dialog.dismiss();
            onClose.run();
        }));
        dialog.show();
    }
}
