/*
 * Shows a two-button explanation. Each button dismisses the dialog and then reports to the
 * optional listener: tv_no calls onNo and tv_permission calls onPermission.
 */
package com.ralraro.imageeditking.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ralraro.imageeditking.R;

/**
 * 权限被拒后的说明: "去设置" reports onPermission, "取消" onNo; both close.
 */
public class PermissionDialog extends Dialog {
    private OnClickListener listener;

    public PermissionDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_permission);
        // Dismissing before the callback lets the listener open other screens or dialogs without
        // this one still on top.
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onNo();
        });
        findViewById(R.id.tv_permission).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onPermission();
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onNo();

        void onPermission();
    }
}
