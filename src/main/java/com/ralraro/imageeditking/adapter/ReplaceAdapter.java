/*
 * Builds preview tiles for LayoutBean entries, sizing the GifImageView in code before showing
 * either a bundled icon or an effect image loaded through ImageLoader. Without an effect image,
 * size comes from isGif() and whether layoutId is under 200; with one, from height 330 versus any
 * other height and whether the path contains ".gif". Each bind ends by giving the frame a bordered
 * background when its adapter position equals position.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.LogUtils;

import pl.droidsonroids.gif.GifImageView;

public class ReplaceAdapter extends BaseSingleRecycleviewAdapter<LayoutBean> {
    Context mContext;
    /**
     * -1 matches no adapter position, so no tile is bordered until setPosition receives a real
     * index.
     */
    int position = -1;
    /**
     * Package-private with no initializer; while it is 0 the type == 0 branches run, though both
     * branches make the same loadCenterCrop call.
     */
    int type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ReplaceAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LayoutBean item) {
        GifImageView gifImageView = holder.getView(R.id.iv);
        ImageView ivShadow = holder.getView(R.id.iv_shadow);

        ImageView ivVip = holder.getView(R.id.iv_vip);
        ImageView ivMask = holder.getView(R.id.iv_mask);
        FrameLayout layItem = holder.getView(R.id.lay_item);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gifImageView.getLayoutParams();
        FrameLayout.LayoutParams mavkParams = (FrameLayout.LayoutParams) ivMask.getLayoutParams();
        // Width is reset to 85dp on every bind before any branch narrows it, so a recycled tile
        // never keeps the 158dp or 79dp width of an earlier gif row.
        layoutParams.width = DisplayUtils.dip2px(mContext, 85);
        // A null or empty effect image selects the bundled icon path.
        if (TextUtils.isEmpty(item.getEffectImg())) {
            if (!item.isGif()) {
                ivShadow.setVisibility(View.GONE);
                // Example: a non-gif bean with layoutId 150 ends up 85dp wide and 169dp plus 2
                // pixels tall, while layoutId 250 gets 292dp plus 2; the 2 is added after
                // conversion, so it is raw pixels.
                if (item.getLayoutId() < 200) {
                    layoutParams.height = DisplayUtils.dip2px(mContext, 169) + 2;
                } else {
                    layoutParams.height = DisplayUtils.dip2px(mContext, 292) + 2;
                }
            } else {
                ivShadow.setVisibility(View.VISIBLE);
                // Gif previews replace the 85dp width with 158dp and show a shadow drawable chosen
                // by the same layoutId split.
                if (item.getLayoutId() < 200) {
                    layoutParams.height = DisplayUtils.dip2px(mContext, 158);
                    layoutParams.width = DisplayUtils.dip2px(mContext, 158);
                    ivShadow.setImageResource(R.drawable.layout_shadow_11);
                } else {
                    layoutParams.width = DisplayUtils.dip2px(mContext, 158);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 281);
                    ivShadow.setImageResource(R.drawable.layout_shadow_916);
                }
            }

            gifImageView.setLayoutParams(layoutParams);
            gifImageView.setImageResource(item.getIconResourse());

            ivMask.setVisibility(View.GONE);
        } else {
            ivMask.setVisibility(View.GONE);//暂时没有蒙层
            // Height 330 picks the shorter tile; ".gif" may appear anywhere in the path, and a
            // match gives a 79 by 79dp view with a shadow while any other image keeps 85dp width
            // and becomes 85dp tall.
            if (item.getHeight() == 330) {
                if (item.getEffectImg().contains(".gif")) {
                    ivShadow.setVisibility(View.VISIBLE);
                    ivShadow.setImageResource(R.drawable.layout_shadow_11);
                    layoutParams.width = DisplayUtils.dip2px(mContext, 79);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 79);
                } else {
                    ivShadow.setVisibility(View.GONE);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 85);
                }

                gifImageView.setLayoutParams(layoutParams);

                if (type == 0) {
                    ImageLoader.getInstance().loadCenterCrop(mContext, item.getEffectImg(), gifImageView);
                    LogUtils.log("loadCenterCropGif11Img");
                } else {
                    LogUtils.log("loadCenterCropGif11");
                    ImageLoader.getInstance().loadCenterCrop(mContext, item.getEffectImg(), gifImageView);
                }
                // The mask is sized even though it is hidden, and all its margins are assigned so
                // a recycled holder keeps no offsets from an earlier row; here the top margin is
                // pulled up by 1dp.
                mavkParams.height = DisplayUtils.dip2px(mContext, 85);
                mavkParams.width = DisplayUtils.dip2px(mContext, 85);
                mavkParams.topMargin = -DisplayUtils.dip2px(mContext, 1);
            } else {
                // Any height other than 330 takes the taller sizes: a gif is 79 by 140dp with the
                // other shadow, any other image 85dp wide and 146dp plus 1 pixel tall.
                if (item.getEffectImg().contains(".gif")) {
                    ivShadow.setVisibility(View.VISIBLE);
                    ivShadow.setImageResource(R.drawable.layout_shadow_916);
                    layoutParams.width = DisplayUtils.dip2px(mContext, 79);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 140);
                } else {
                    ivShadow.setVisibility(View.GONE);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 146) + 1;
                }
                gifImageView.setLayoutParams(layoutParams);

                if (type == 0) {
                    ImageLoader.getInstance().loadCenterCrop(mContext, item.getEffectImg(), gifImageView);
                } else {
                    ImageLoader.getInstance().loadCenterCrop(mContext, item.getEffectImg(), gifImageView);
                }
                mavkParams.width = DisplayUtils.dip2px(mContext, 85);
                mavkParams.height = DisplayUtils.dip2px(mContext, 146);
                mavkParams.topMargin = 0;
            }
            mavkParams.leftMargin = 0;
            mavkParams.rightMargin = 0;
            mavkParams.bottomMargin = 0;
            ivMask.setLayoutParams(mavkParams);

        }
        // Runs after both branches, so every bind resets the frame to either the bordered or the
        // plain grey shape.
        if (position == holder.getAdapterPosition()) {
            layItem.setBackgroundResource(R.drawable.shape_grey_bord_c5);
        } else {
            layItem.setBackgroundResource(R.drawable.shape_grey_c5);
        }

    }

    @Override
    protected int attachLayout() {
        return R.layout.item_replace;
    }
}
