/*
 * Builds a full-width bottom popup that offers four edit actions and a close button. The window is
 * configured once in the constructor. setOnClickListener attaches one shared listener to all four
 * action labels, so the caller tells the actions apart by the clicked view's id.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ralraro.imageeditking.R;

import java.util.List;

public class FreeEditPopupWindow extends PopupWindow {
    private List<String> mItemNames;
    private View mView;
    RecyclerView rv;
    private final LayoutInflater minflater;
    private Activity mActivity;
    View.OnClickListener mOnClickListener;

    public FreeEditPopupWindow(Activity activity) {
        mItemNames = mItemNames;
        mActivity = activity;
        minflater = activity.getLayoutInflater();
        init();
    }

    private void init() {
        mView = minflater.inflate(R.layout.pop_free_edit, null);
        rv = mView.findViewById(R.id.rv);
        ImageView iv_down = mView.findViewById(R.id.iv_down);
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window is made focusable here, so it takes input focus while it is shown.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.PopAnimation);
    }

    /**
     * 让窗口背景可变灰
     */
    public void backgroundAlpha(float alpha) {
        WindowManager m = mActivity.getWindowManager();
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * The same listener is attached to all four labels, and calling this again replaces it on each
     * of them. Its onClick receives the tapped label, whose id identifies the action.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
        mView.findViewById(R.id.tv_cut).setOnClickListener(mOnClickListener);
        mView.findViewById(R.id.tv_lvjing).setOnClickListener(mOnClickListener);
        mView.findViewById(R.id.tv_mirror).setOnClickListener(mOnClickListener);
        mView.findViewById(R.id.tv_replace).setOnClickListener(mOnClickListener);

    }
}
