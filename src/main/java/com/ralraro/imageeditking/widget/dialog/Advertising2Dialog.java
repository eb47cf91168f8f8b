/*
 * Shows a two-choice unlock dialog: the VIP button calls onStartVIP and the unlock button calls
 * onUnlock on the registered listener, and each closes the dialog first. With no listener set, the
 * buttons only close the dialog.
 */
package com.ralraro.imageeditking.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ralraro.imageeditking.R;

/**
 * 解锁使用: "开通会员" reports onStartVIP, "看广告解锁" onUnlock; both close.
 */
public class Advertising2Dialog extends Dialog {
    private OnAdvertisingListener listener;

    public Advertising2Dialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_advertising2);
        findViewById(R.id.tv_vip).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so the listener can open other
            // screens without this dialog still on top.
            dismiss();
            if (listener != null) listener.onStartVIP();
        });
        findViewById(R.id.tv_unlock).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onUnlock();
        });
    }

    public void setAdvertisingListener(OnAdvertisingListener listener) {
        this.listener = listener;
    }

    public interface OnAdvertisingListener {
        void onStartVIP();

        void onUnlock();
    }
}
