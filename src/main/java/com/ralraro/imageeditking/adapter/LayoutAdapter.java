/*
 * Shows LayoutBean icons in a picker, sizing each icon slot by the bean's type and styling rows by
 * whether they sit at selectPosition. The selected row shows the bean's icon resource unchanged.
 * Other rows either switch to a dedicated drawable for layout ids 41 to 44 or show the icon
 * decoded and tinted grey. The caller sets selectPosition and triggers the refresh.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.utils.DisplayUtils;

public class LayoutAdapter extends BaseSingleRecycleviewAdapter<LayoutBean> {
     Context mContext;
    private int selectPosition;

    public LayoutAdapter(Context context) {
        super(context);
        mContext = context;
    }
    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, LayoutBean item) {
        ImageView imageView = helper.getView(R.id.iv);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Types below 200 get a 70 by 70 dp square slot, and types of 200 and above get a 41 by 76
        // dp upright slot, so type 201 is 41 wide and 76 tall.
        if (item.getType() < 200) {
            layoutParams.width = DisplayUtils.dip2px(mContext, 70);
            layoutParams.height = DisplayUtils.dip2px(mContext, 70);
        } else {
            layoutParams.width = DisplayUtils.dip2px(mContext, 41);
            layoutParams.height = DisplayUtils.dip2px(mContext, 76);
        }

        imageView.setLayoutParams(layoutParams);

        if (selectPosition == helper.getAdapterPosition()) {
            imageView.setBackgroundResource(item.getIconResourse());
        } else {
            imageView.setBackgroundResource(item.getIconResourse());
            // Only ids 41, 42, 43 and 44 reach the switch, and each replaces the icon set just
            // above with its own drawable.
            if (item.getLayoutId() > 40 && item.getLayoutId() < 45) {
                switch (item.getLayoutId()) {
                    case 41:
                        imageView.setBackgroundResource(R.drawable.pop_layout_41_selected);
                        break;
                    case 42:
                        imageView.setBackgroundResource(R.drawable.pop_layout_42_selected);
                        break;
                    case 43:
                        imageView.setBackgroundResource(R.drawable.pop_layout_43_selected);
                        break;
                    case 44:
                        imageView.setBackgroundResource(R.drawable.pop_layout_44_selected);
                        break;
                }

            } else {
                // Any other unselected icon is decoded into a bitmap and wrapped in a drawable so
                // that a color filter can be applied. SRC_ATOP paints the grey only over the
                // icon's opaque pixels, which keeps its shape.
                Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        item.getIconResourse());//获取drawable图片
                // 创建drawable，并设颜色蒙板
                BitmapDrawable mDrawable = new BitmapDrawable(mBitmap);
                mDrawable.setColorFilter(mContext.getResources().getColor(R.color.color_C1C1C1), PorterDuff.Mode.SRC_ATOP);
                imageView.setBackgroundDrawable(mDrawable);
            }
        }

    }
    @Override
    protected int attachLayout() {
        return R.layout.item_layout;
    }

}
