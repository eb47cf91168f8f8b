/*
 * Binds poster layout choices into a grid: type 0 items become preview tiles and type 1 items use
 * an ad row. A tile shows a bundled drawable when the item has no effect image URL, and otherwise
 * loads that URL. Either way the tile takes one of two heights, and a GIF preview gets a shadow
 * overlay and a smaller image. Remote previews also show a mask view sized to match. Because rows
 * are recycled, each tile path sets the visibility of the shadow and mask views and rewrites the
 * layout params of the image and its container.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.LogUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class PosterAdapter extends BaseMultiItemQuickAdapter<LayoutBean, BaseViewHolder> {
    Context mContext;
    /**
     * Chooses the loader for remote previews: 0 uses the Img loader variants and any other value
     * uses the plain GIF variants.
     */
    int type;
    public PosterAdapter(Context context, List<LayoutBean> list) {
        super(list);
        this.mContext=context;
        addItemType(0, R.layout.item_poster_new);
        addItemType(1, R.layout.item_video_ad);
    }

    @Override
    protected void convert(BaseViewHolder holder, LayoutBean item) {
        // Dispatches on the view types registered in the constructor: 0 maps to item_poster_new
        // and 1 maps to item_video_ad.
        switch (holder.getItemViewType()) {
            case 0:
                GifImageView iv=holder.getView(R.id.iv);
                ImageView iv_shadow=holder.getView(R.id.iv_shadow);
                ImageView iv_vip=holder.getView(R.id.iv_vip);

                ImageView iv_mask=holder.getView(R.id.iv_mask);

                FrameLayout lay_item=holder.getView(R.id.lay_item);

                // These casts require iv and iv_mask to carry FrameLayout params; any other parent
                // type throws ClassCastException here.
                FrameLayout.LayoutParams iv_params=(FrameLayout.LayoutParams)iv.getLayoutParams();
                ViewGroup.LayoutParams lay_params=lay_item.getLayoutParams();
                FrameLayout.LayoutParams mask_params=(FrameLayout.LayoutParams)iv_mask.getLayoutParams();

                // The +2 is added to dip2px's result, so it is 2 pixels, not 2 dp. This width
                // holds on every path except GIF previews, which narrow iv to 158 dp.
                iv_params.width= DisplayUtils.dip2px(mContext,169)+2;
                lay_params.width=DisplayUtils.dip2px(mContext,169)+2;

                // An effect image URL that is null or empty means a bundled preview taken from
                // getIconResourse.
                if(TextUtils.isEmpty(item.getEffectImg())) {
                    if (!item.isGif()) {
                        iv_shadow.setVisibility(View.GONE);
                        // Layout ids below 200 get the 169 dp tile height and all others get 292
                        // dp. For example, id 150 gives 169 dp plus 2 px and id 250 gives 292 dp
                        // plus 2 px.
                        if (item.getLayoutId() < 200) {
                            iv_params.height = DisplayUtils.dip2px(mContext, 169) + 2;
                            lay_params.height = DisplayUtils.dip2px(mContext, 169) + 2;
                        } else {
                            iv_params.height = DisplayUtils.dip2px(mContext, 292) + 2;
                            lay_params.height = DisplayUtils.dip2px(mContext, 292) + 2;
                        }
                    } else {
                        // GIF previews shrink iv to 158 by 158 dp in a 169 dp tile, or to 158 by
                        // 281 dp in a 292 dp tile, and show the matching shadow drawable.
                        iv_shadow.setVisibility(View.VISIBLE);
                        if (item.getLayoutId() < 200) {
                            iv_params.height = DisplayUtils.dip2px(mContext, 158);
                            iv_params.width = DisplayUtils.dip2px(mContext, 158);
                            lay_params.height = DisplayUtils.dip2px(mContext, 169) + 2;
                            iv_shadow.setImageResource(R.drawable.layout_shadow_11);
                        } else {
                            iv_params.width = DisplayUtils.dip2px(mContext, 158);
                            iv_params.height = DisplayUtils.dip2px(mContext, 281);
                            lay_params.height = DisplayUtils.dip2px(mContext, 292) + 2;
                            iv_shadow.setImageResource(R.drawable.layout_shadow_916);
                        }
                    }
                    // The mutated params are set back on the views so the new sizes take effect.
                    iv.setLayoutParams(iv_params);
                    lay_item.setLayoutParams(lay_params);
                    iv.setImageResource(item.getIconResourse());
                    iv_mask.setVisibility(View.GONE);
                }else{
                    // For a remote preview, a getHeight() of 330 picks the 169 dp tile and any
                    // other value picks the 292 dp tile. A GIF is detected only by ".gif"
                    // appearing anywhere in the URL.
                    iv_mask.setVisibility(View.VISIBLE);
                    if(item.getHeight()==330){
                        lay_params.height=DisplayUtils.dip2px(mContext,169)+2;
                        if (item.getEffectImg().contains(".gif")) {
                            iv_shadow.setVisibility(View.VISIBLE);
                            iv_shadow.setImageResource(R.drawable.layout_shadow_11);

                            iv_params.width = DisplayUtils.dip2px(mContext, 158);
                            iv_params.height = DisplayUtils.dip2px(mContext, 158);
                        } else {
                            // Non-GIF remote previews keep the 169 dp plus 2 px width set above
                            // and only change the height.
                            iv_shadow.setVisibility(View.GONE);
                            iv_params.height = DisplayUtils.dip2px(mContext, 169) + 2;
                        }
                        iv.setLayoutParams(iv_params);
                        lay_item.setLayoutParams(lay_params);
                        if(type==0){
                            ImageLoader.getInstance().loadCenterCropGif11Img(mContext, item.getEffectImg(), iv);
                            LogUtils.log("loadCenterCropGif11Img");
                        }else {
                            LogUtils.log("loadCenterCropGif11");
                            ImageLoader.getInstance().loadCenterCropGif11(mContext, item.getEffectImg(), iv);
                        }

                        // In the 169 dp tile the mask is 165 dp square with no top margin.
                        mask_params.height =DisplayUtils.dip2px(mContext,165);
                        mask_params.width =DisplayUtils.dip2px(mContext,165);
                        mask_params.topMargin =0;
                    }else{
                        lay_params.height=DisplayUtils.dip2px(mContext,292)+2;
                        if (item.getEffectImg().contains(".gif")) {
                            iv_shadow.setVisibility(View.VISIBLE);
                            iv_shadow.setImageResource(R.drawable.layout_shadow_916);

                            iv_params.width = DisplayUtils.dip2px(mContext, 158);
                            iv_params.height = DisplayUtils.dip2px(mContext, 281);
                        } else {
                            iv_shadow.setVisibility(View.GONE);
                            iv_params.height = DisplayUtils.dip2px(mContext, 292) + 2;
                        }
                        iv.setLayoutParams(iv_params);
                        lay_item.setLayoutParams(lay_params);
                        if(type==0){
                            ImageLoader.getInstance().loadCenterCropGif916Img(mContext, item.getEffectImg(), iv);
                        }else {
                            ImageLoader.getInstance().loadCenterCropGif916(mContext, item.getEffectImg(), iv);
                        }
                        // In the taller tile the mask is 165 by 288 dp and sits 2 dp below the
                        // top.
                        mask_params.width =DisplayUtils.dip2px(mContext,165);
                        mask_params.height =DisplayUtils.dip2px(mContext,288);
                        mask_params.topMargin =DisplayUtils.dip2px(mContext,2);
                    }
                    // The 2 dp left margin and the zero right and bottom margins apply to both
                    // tile heights. The mask params are applied only here, after either branch has
                    // set their size and top margin.
                    mask_params.leftMargin =DisplayUtils.dip2px(mContext,2);
                    mask_params.rightMargin =0;
                    mask_params.bottomMargin =0;
                    iv_mask.setLayoutParams(mask_params);
                }
                break;
            case 1:
                FrameLayout fl_ad_container = holder.getView(R.id.iv_listitem_express);
                bindDislike(item);
                break;
        }
    }


    private void bindDislike(LayoutBean item) {
    }


}
