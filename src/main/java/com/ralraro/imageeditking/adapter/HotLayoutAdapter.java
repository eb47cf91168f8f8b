/*
 * Feeds a mixed list of LayoutBean entries, where view type 0 draws a template preview and type 1
 * an ad slot, with the type taken from each bean. Template cells are always 169 dp wide. The
 * bean's height decides whether a cell is square or tall, and that choice also picks the mask
 * drawable and the GIF loader. Ad cells only show their adapter position in a text view.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.ImageLoader;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HotLayoutAdapter extends BaseMultiItemQuickAdapter<LayoutBean, BaseViewHolder> {

    int type;
    Context mContext;
    int removeCount = 0;

    /**
     * Maps type 0 to the template row layout and type 1 to the feed ad layout; these are the only
     * two types that convert handles.
     */
    public HotLayoutAdapter(Context context, List<LayoutBean> data) {
        super(data);
        mContext = context;
        //模板
        addItemType(0, R.layout.item_home_layout);
        //信息流广告
        addItemType(1, R.layout.item_video_ad);

    }

    @Override
    protected void convert(BaseViewHolder helper, LayoutBean item) {
        int type = helper.getItemViewType();

        switch (type) {
            case 0:
                GifImageView iv = helper.getView(R.id.iv);
                ImageView ivShadow = helper.getView(R.id.iv_shadow);
                ImageView ivVip = helper.getView(R.id.iv_vip);
                ImageView ivMask = helper.getView(R.id.iv_mask);
                FrameLayout lay_item = helper.getView(R.id.lay_item);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = lay_item.getLayoutParams();

                // The image and its container get the same width: 169 dp converted to pixels, plus
                // 2.
                params.width = DisplayUtils.dip2px(mContext, 169) + 2;
                layoutParams.width = DisplayUtils.dip2px(mContext, 169) + 2;
                ivMask.setVisibility(View.VISIBLE);

                int size = 2;

                // A height of exactly 330 gives the square cell: 169 dp tall, the first mask and
                // loadCenterCropGif11Img. Any other height, for example 586, gives a 292 dp tall
                // cell with the second mask and loadCenterCropGif916Img.
                if (item.getHeight() == 330) {
                    layoutParams.height = DisplayUtils.dip2px(mContext, 169) + 2;
                    ivShadow.setVisibility(View.GONE);
                    params.height = DisplayUtils.dip2px(mContext, 169) + size;
                    // The changed params are set back on the views so the new sizes take effect on
                    // this recycled holder.
                    iv.setLayoutParams(params);
                    lay_item.setLayoutParams(layoutParams);
                    ivMask.setBackgroundResource(R.drawable.home_poster_mask_ic);
                    ImageLoader.getInstance().loadCenterCropGif11Img(mContext, item.getEffectImg(), iv);
                } else {
                    layoutParams.height = DisplayUtils.dip2px(mContext, 292) + 2;
                    ivShadow.setVisibility(View.GONE);
                    params.height = DisplayUtils.dip2px(mContext, 292) + size;
                    iv.setLayoutParams(params);
                    lay_item.setLayoutParams(layoutParams);
                    ivMask.setBackgroundResource(R.drawable.home_poster_mask2_ic);
                    ImageLoader.getInstance().loadCenterCropGif916Img(mContext, item.getEffectImg(), iv);
                }


                break;
            case 1:
                //信息流广告
                FrameLayout iv_listitem_express = helper.getView(R.id.iv_listitem_express);
                TextView tvt = helper.getView(R.id.tv);
                // Shows the live adapter position, for example 7 for the eighth row; concatenating
                // it with an empty string turns it into text.
                tvt.setText("" + helper.getAdapterPosition());
                bindDislike(false, item, helper.getAdapterPosition(), tvt);
                break;
        }
    }


    private void bindDislike(boolean customize, LayoutBean item, int pos, TextView tt) {

    }
}
