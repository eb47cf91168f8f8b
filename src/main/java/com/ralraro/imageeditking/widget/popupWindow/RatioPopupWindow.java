/*
 * Shows a bottom popup with a horizontal row of six fixed aspect-ratio options. Item clicks go
 * straight to the OnItemClickListener passed to the constructor; the window keeps no selection of
 * its own. backgroundAlpha dims the host activity while the popup is in use.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.RatioAdapter;
import com.ralraro.imageeditking.bean.WhBean;

import java.util.ArrayList;
import java.util.List;

public class RatioPopupWindow extends PopupWindow {

    private View mView;
    RecyclerView rv;
    private List<String> mItemNames;
    private Activity mActivity;
    /**
     * Taken from the activity in the constructor before init runs, because init inflates with it.
     */
    private final LayoutInflater minflater;
    BaseQuickAdapter.OnItemClickListener mItemClickListener;

    public RatioPopupWindow(Activity activity, BaseQuickAdapter.OnItemClickListener mItemClickListener) {
        this.mActivity = activity;
        this.mItemClickListener = mItemClickListener;
        minflater = activity.getLayoutInflater();
        // init reads mActivity, mItemClickListener and minflater, so it must run after all three
        // are assigned.
        init();
    }

    private void init() {
        mView = minflater.inflate(R.layout.pop_ratio, null);
        rv = mView.findViewById(R.id.rv);

        ImageView iv_down = mView.findViewById(R.id.iv_down);
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives touch and key events, so the back key can dismiss it; outside
        // touches also dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);

        update();
        setAnimationStyle(R.style.PopAnimation);

        List<WhBean> list = new ArrayList<>();
        // The first int matches the digits in each drawable name. The two drawables are the plain
        // icon and the highlighted icon, and the list order is the display order.
        list.add(new WhBean(11, R.drawable.ratio_ic_11, R.drawable.ratio_high_light__ic_11));
        list.add(new WhBean(45, R.drawable.ratio_ic_45, R.drawable.ratio_high_light__ic_45));
        list.add(new WhBean(43, R.drawable.ratio_ic_43, R.drawable.ratio_high_light__ic_43));
        list.add(new WhBean(916, R.drawable.ratio_ic_916, R.drawable.ratio_high_light__ic_916));
        list.add(new WhBean(23, R.drawable.ratio_ic_23, R.drawable.ratio_high_light__ic_23));
        list.add(new WhBean(169, R.drawable.ratio_ic_169, R.drawable.ratio_high_light__ic_169));

        RatioAdapter adapter = new RatioAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setNewData(list);
        // The caller's listener receives the adapter and the position and looks up the WhBean
        // itself.
        adapter.setOnItemClickListener(mItemClickListener);
    }

    /**
     * 设置背景颜色变暗
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        mActivity.getWindowManager();
        // Dims the whole activity window and writes the attributes back. The dimming stays until
        // the method is called again with a new value.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(params);
    }
}
