package com.ralraro.imageeditking.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralraro.imageeditking.R;

/**
 * 加载中弹窗: a spinner with one line of text. BaseActivity keeps one and only changes its text.
 */
public class LoadingDialog extends Dialog {
    private TextView tvDes;

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvDes = findViewById(R.id.tv_des);
        setDesTxt(msg);
    }

    public void setDesTxt(String msg) {
        tvDes.setText(msg);
    }
}
