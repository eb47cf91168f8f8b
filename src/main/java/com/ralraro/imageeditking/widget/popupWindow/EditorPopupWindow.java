/*
 * Shows a small wrap-content popup with four text actions. All four are routed to the one
 * View.OnClickListener given to the constructor, so that listener has to tell the views apart
 * itself, for example by id.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralraro.imageeditking.R;

public class EditorPopupWindow extends PopupWindow {
    private Activity mActivity;
    private final LayoutInflater minflater;
    private View mView;
    TextView tvChange;
    TextView tvBeauty;
    TextView tvBig;
    TextView tvSmall;
    View.OnClickListener onClickListener;


    /**
     * onClickListener is assigned before init because init attaches it to all four views.
     */
    public EditorPopupWindow(Activity mActivity,View.OnClickListener onClickListener) {
        this.mActivity = mActivity;
        minflater = mActivity.getLayoutInflater();
        this.onClickListener=onClickListener;
        init();
    }


    private void init() {
        mView = minflater.inflate(R.layout.pop_editor, null);
        tvChange = mView.findViewById(R.id.tv_change);
        tvBeauty = mView.findViewById(R.id.tv_beauty);
        tvBig = mView.findViewById(R.id.tv_big);
        tvSmall = mView.findViewById(R.id.tv_small);
        tvChange.setOnClickListener(onClickListener);
        tvBeauty.setOnClickListener(onClickListener);
        tvBig.setOnClickListener(onClickListener);
        tvSmall.setOnClickListener(onClickListener);


        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    /**
     * Changes the activity window's alpha, not the popup's, and nothing in this class resets it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager windowManager = mActivity.getWindowManager();
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }


}
