/*
 * Shows a grid of LayoutBean previews with a VIP badge. Layout ids 600 to 602 show the bean's
 * bundled mask background drawable; every other id has its effect image loaded through
 * ImageLoader.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.LogUtils;

public class SuperGridAdapter extends BaseSingleRecycleviewAdapter<LayoutBean> {

    Context mContext;
    int type;

    public SuperGridAdapter(Context context) {
        super(context);
        this.mContext = context;
        // type has no initializer, so here it logs its default 0.
        LogUtils.log("type" + type);
    }

    @Override
    protected void convert(BaseViewHolder holder, LayoutBean item) {
        ImageView imageView = holder.getView(R.id.iv);
        ImageView ivVip = holder.getView(R.id.iv_vip);
        // The range is inclusive, so 600, 601 and 602 take the resource branch while 603 loads the
        // effect image.
        if (item.getLayoutId() >= 600 && item.getLayoutId() <= 602) {
            imageView.setImageResource(item.getMaskBgId());
        } else {
            ImageLoader.getInstance().loadCenterCropGif11Img(mContext, item.getEffectImg(), imageView);

        }

        // Only a vipUse of 0 hides the badge; any other value, including a negative one, shows it.
        if (item.getVipUse() == 0) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected int attachLayout() {
        return R.layout.item_supergrid;
    }
}
