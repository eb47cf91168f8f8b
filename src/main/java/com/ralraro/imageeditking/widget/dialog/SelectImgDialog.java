/*
 * Shows three choices pinned to the bottom of the screen at full width. The constructor routes
 * every button to the one onClick, which always dismisses and then maps the clicked view's id to a
 * listener callback.
 */
package com.ralraro.imageeditking.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ralraro.imageeditking.R;

/**
 * 选择图片: 拍照 / 从相册选择 / 取消 at the bottom of the screen. Each button reports to the
 * listener and closes.
 */
public class SelectImgDialog extends Dialog implements View.OnClickListener {
    private OnSelectImgListener listener;

    public SelectImgDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_select_img);
        // The window gravity and layout are set after setContentView, so the sheet sits at the
        // bottom edge with content height and full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_photo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setSelectImgListener(OnSelectImgListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissal happens before the listener check, so every tap closes the dialog even with no
        // listener set.
        dismiss();
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.tv_camera:
                listener.onOpenCamera();
                break;
            case R.id.tv_photo:
                listener.onOpenPhoto();
                break;
            // Both tv_cancel and any other view that has this dialog as its click listener end up
            // in onCancel.
            default:
                listener.onCancel();
        }
    }

    public interface OnSelectImgListener {
        void onOpenCamera();

        void onOpenPhoto();

        void onCancel();
    }
}
