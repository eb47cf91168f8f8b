/*
 * Shows each LayoutBean in the home template list as a single image taken from its icon resource.
 * It sets no sizes and keeps no selection state.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.LayoutBean;

/**
 * 首页模板布局适配模块
 */
public class HomeLayoutAdapter extends BaseSingleRecycleviewAdapter<LayoutBean> {
    Context mContext;

    public HomeLayoutAdapter(Context context) {
        super(context);
        mContext = context;

    }


    @Override
    protected void convert(BaseViewHolder holder, LayoutBean homeTitleBean) {

         ImageView iv = holder.getView(R.id.iv);
        // getIconResourse is passed to setImageResource, so it must be a drawable resource id.
        iv.setImageResource(homeTitleBean.getIconResourse());
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_home_layout;
    }
}
