/*
 * Shows a two-choice prompt. Cancel only dismisses; pay dismisses and then calls onPay on the
 * listener, if one was set.
 */
package com.ralraro.imageeditking.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ralraro.imageeditking.R;

/**
 * 免费次数用完: "开通会员" reports onPay and closes, "取消" only closes.
 */
public class ImgVipTipDialog extends Dialog {
    private OnClickListener listener;

    public ImgVipTipDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_img_vip_tip);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_pay).setOnClickListener(v -> {
            dismiss();
            // With no listener set, the pay choice just closes the dialog like cancel does.
            if (listener != null) listener.onPay();
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onPay();
    }
}
