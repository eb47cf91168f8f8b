/*
 * Lays out layout-grid preview cards 101dp plus 1 pixel wide, choosing heights, inset size and
 * shadow from the LayoutBean. Beans with no effect image use their icon resource. For those,
 * layoutId below 700 gives a square card and anything else a tall one. GIF icons and effect images
 * use separate fixed sizes of 158, 169 and 292dp. The effect-image path picks square or tall from
 * getHeight() == 330, the inset from a ".gif" substring, and the loader from type. Rows with
 * nonzero vipUse show the VIP badge.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class GridAdapter extends BaseSingleRecycleviewAdapter<LayoutBean> {

    Context mContext;
    /**
     * Left at its default 0 by this class, which sends convert to the ...Img loader calls.
     */
    int type;

    public GridAdapter(Context context) {
        super(context);
        mContext = context;
        // Runs after field defaults are applied and before anything can set type, so it logs 0.
        LogUtils.log("type" + type);

    }


    @Override
    protected void convert(BaseViewHolder holder, LayoutBean layoutBean) {

        GifImageView gifImageView = holder.getView(R.id.iv);
        ImageView iv_shadow = holder.getView(R.id.iv_shadow);
        ImageView iv_vip = holder.getView(R.id.iv_vip);
        FrameLayout frameLayout = holder.getView(R.id.lay_item);


        // The image view's parent must be a FrameLayout for this cast to succeed.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gifImageView.getLayoutParams();
        ViewGroup.LayoutParams layoutParams1 = frameLayout.getLayoutParams();
        // Both widths are reset to 101dp+1 on each bind. This clears a 158dp width left by an
        // earlier GIF bind on a recycled view.
        layoutParams.width = DisplayUtils.dip2px(mContext, 101) + 1;
        layoutParams1.width = DisplayUtils.dip2px(mContext, 101) + 1;
        if (TextUtils.isEmpty(layoutBean.getEffectImg())) {
            if (!layoutBean.isGif()) {
                iv_shadow.setVisibility(View.GONE);
                // The threshold here is 700. Lower ids get a 101dp+1 square and higher ids a
                // 177dp+2 tall card, with the image filling it.
                if (layoutBean.getLayoutId() < 700) {
                    layoutParams.height = DisplayUtils.dip2px(mContext, 101) + 1;
                    layoutParams1.height = DisplayUtils.dip2px(mContext, 101) + 1;
                } else {
                    layoutParams.height = DisplayUtils.dip2px(mContext, 177) + 2;
                    layoutParams1.height = DisplayUtils.dip2px(mContext, 177) + 2;
                }
                gifImageView.setLayoutParams(layoutParams);
                frameLayout.setLayoutParams(layoutParams1);
                gifImageView.setImageResource(layoutBean.getIconResourse());
            } else {
                // GIF icons set the image to 158dp square or 158x281dp. They set the card height
                // to 169dp+2 or 292dp+2 and leave the card width at 101dp+1, adding the matching
                // shadow.
                iv_shadow.setVisibility(View.VISIBLE);
                if (layoutBean.getLayoutId() < 700) {
                    layoutParams.height = DisplayUtils.dip2px(mContext, 158);
                    layoutParams.width = DisplayUtils.dip2px(mContext, 158);
                    layoutParams1.height = DisplayUtils.dip2px(mContext, 169) + 2;
                    iv_shadow.setImageResource(R.drawable.layout_shadow_11);
                } else {
                    layoutParams.width = DisplayUtils.dip2px(mContext, 158);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 281);
                    layoutParams1.height = DisplayUtils.dip2px(mContext, 292) + 2;
                    iv_shadow.setImageResource(R.drawable.layout_shadow_916);
                }
                gifImageView.setLayoutParams(layoutParams);
                frameLayout.setLayoutParams(layoutParams1);
                gifImageView.setImageResource(layoutBean.getIconResourse());
            }

        } else {

            // Exactly 330 selects the square sizes, and every other height takes the tall branch
            // below.
            if (layoutBean.getHeight()==330){

                layoutParams1.height = DisplayUtils.dip2px(mContext, 169) + 2;

                // Substring match, so any path containing ".gif" gets the inset image and the 1:1
                // shadow.
                if (layoutBean.getEffectImg().contains(".gif")){
                    iv_shadow.setVisibility(View.VISIBLE);
                    iv_shadow.setImageResource(R.drawable.layout_shadow_11);
                    layoutParams.width = DisplayUtils.dip2px(mContext, 158);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 158);
                }else {
                    // Non-GIF effect images keep the 101dp+1 width and take a height of 169dp+2,
                    // matching the card.
                    iv_shadow.setVisibility(View.GONE);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 169) + 2;
                }


                gifImageView.setLayoutParams(layoutParams);
                frameLayout.setLayoutParams(layoutParams1);
                // At type 0 the ...Img loader is used, otherwise the plain GIF loader.
                if (type==0){
                    ImageLoader.getInstance().loadCenterCropGif11Img(mContext, layoutBean.getEffectImg(), gifImageView);

                    LogUtils.log("loadCenterCropGif11Img");
                }else {

                    LogUtils.log("loadCenterCropGif11");

                    ImageLoader.getInstance().loadCenterCropGif11(mContext, layoutBean.getEffectImg(), gifImageView);
                }


            }else {

                // Tall effect cards are 292dp+2 high, with either a 158x281dp GIF inset and the
                // 9:16 shadow or a full-height image.
                layoutParams1.height = DisplayUtils.dip2px(mContext, 292) + 2;

                if (layoutBean.getEffectImg().contains(".gif")){
                    iv_shadow.setVisibility(View.VISIBLE);
                    iv_shadow.setImageResource(R.drawable.layout_shadow_916);
                    layoutParams.width = DisplayUtils.dip2px(mContext, 158);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 281);
                }else {
                    iv_shadow.setVisibility(View.GONE);
                    layoutParams.height = DisplayUtils.dip2px(mContext, 292) + 2;
                }

                gifImageView.setLayoutParams(layoutParams);
                frameLayout.setLayoutParams(layoutParams1);


                // Same type switch as above, using the 9:16 loader calls.
                if (type==0){
                    ImageLoader.getInstance().loadCenterCropGif916Img(mContext, layoutBean.getEffectImg(), gifImageView);

                }else {
                    ImageLoader.getInstance().loadCenterCropGif916(mContext, layoutBean.getEffectImg(), gifImageView);
                }
            }

        }

        //判断是否是VIP图标，为0表示不是VIP，否则都是VIP图标情况
        if (layoutBean.getVipUse() == 0) {
            iv_vip.setVisibility(View.GONE);
        } else {
            iv_vip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int attachLayout() {
        return R.layout.item_grid;
    }
}
