/*
 * Shows a one-button notice. The title is set at construction, while the content string is only
 * stored until setTvContent copies it into the view. The button dismisses and then calls onOk on
 * the listener, if one is set.
 */
package com.ralraro.imageeditking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralraro.imageeditking.R;

/**
 * One-button notice: title, content and a button that reports onOk and closes.
 */
public class SinggleBtnDialog2 extends Dialog {
    private TextView tvTitle, tvContent, tvBtn;
    /**
     * This holds the constructor's content; the text view shows it only once setTvContent is
     * called.
     */
    private String content;
    private OnClickListener listener;

    public SinggleBtnDialog2(Context context, String title, String content) {
        super(context, R.style.DialogTheme);
        this.content = content;
        setContentView(R.layout.dialog_single_btn);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvBtn = findViewById(R.id.tv_btn);
        tvTitle.setText(title);
        tvBtn.setOnClickListener(v -> {
            dismiss();
            // The listener runs after dismiss, so it may show another dialog without this one
            // remaining on screen.
            if (listener != null) listener.onOk();
        });
    }

    /**
     * Pass one of the View visibility constants, for example View.GONE, to hide the title row
     * entirely.
     */
    public void setTitleShow(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    /**
     * This shows the content passed to the constructor; calling it again re-applies the same
     * string.
     */
    public void setTvContent() {
        tvContent.setText(content);
    }

    public void setBtnText(String text) {
        tvBtn.setText(text);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onOk();
    }
}
