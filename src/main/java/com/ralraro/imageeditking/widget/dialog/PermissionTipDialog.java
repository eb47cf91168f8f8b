package com.ralraro.imageeditking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralraro.imageeditking.R;

/**
 * 权限使用说明: a tip across the top of the screen, shown while the system permission prompt is
 * up and dismissed by the caller when the result comes.
 */
public class PermissionTipDialog extends Dialog {
    private TextView tvTip;

    public PermissionTipDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_permission_tip);
        tvTip = findViewById(R.id.tv_tip);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The prompt above it must get the touches.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setTvTip(String tip) {
        tvTip.setText(tip);
    }
}
