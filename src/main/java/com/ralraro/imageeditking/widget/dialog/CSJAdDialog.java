/*
 * Shows an already rendered express ad view inside a themed dialog. The close text dismisses the
 * dialog and then notifies the optional listener set through setAdvertisingListener.
 */
package com.ralraro.imageeditking.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ralraro.imageeditking.R;

/**
 * 穿山甲模板广告弹窗: hosts the rendered express ad view with a close button.
 */
public class CSJAdDialog extends Dialog {
    private OnAdCloseListener listener;

    public CSJAdDialog(Activity activity, TTNativeExpressAd ad) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_csj_ad);
        FrameLayout layAd = findViewById(R.id.lay_ad);
        // When getExpressAdView returns null, the frame stays empty, but the dialog still opens
        // with its close button.
        if (ad.getExpressAdView() != null) layAd.addView(ad.getExpressAdView());
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
            // The listener is read at click time, so it may be set any time before the tap.
            if (listener != null) listener.onClose();
        });
    }

    public void setAdvertisingListener(OnAdCloseListener listener) {
        this.listener = listener;
    }

    public interface OnAdCloseListener {
        void onClose();
    }
}
