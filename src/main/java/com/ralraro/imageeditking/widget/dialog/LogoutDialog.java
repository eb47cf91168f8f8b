/*
 * Shows a confirmation whose title, content and button texts are set by the caller through the
 * setters. The dialog reports both buttons to one listener. Only the confirm button dismisses, so
 * the caller decides what a cancel tap does to the open dialog.
 */
package com.ralraro.imageeditking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralraro.imageeditking.R;

/**
 * Two-button confirmation whose texts the caller sets. The cancel-side button leaves the dialog
 * up (the caller may turn it into a second step); the confirm-side button closes it.
 */
public class LogoutDialog extends Dialog {
    private TextView tvTitle, tvContent, tvCancel, tvConfirm;
    private OnClickListener listener;

    public LogoutDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_logout);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        // This does not dismiss. Without a listener, or if the listener leaves the dialog open,
        // the cancel button does nothing visible.
        tvCancel.setOnClickListener(v -> {
            if (listener != null) listener.onClickCancel();
        });
        tvConfirm.setOnClickListener(v -> {
            // The listener runs while the dialog is still showing. If it throws, dismiss is never
            // reached.
            if (listener != null) listener.onClick();
            dismiss();
        });
    }

    /**
     * Returns the title text currently shown, whether it came from setTvTitle or from the layout.
     */
    public String getTvTitle() {
        return tvTitle.getText().toString();
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }

    public void setTvCancel(String text) {
        tvCancel.setText(text);
    }

    public void setTvConfirm(String text) {
        tvConfirm.setText(text);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClickCancel();

        void onClick();
    }
}
