/*
 * Binds BackgroundBean items into item_ratio rows, showing the selected image resource for the row
 * at selectPosition and the plain one for every other row.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.BackgroundBean;

/**
 * 纹理背景: each row shows its thumbnail, the row at selectPosition its selected thumbnail.
 */
public class BackgroundAdapter extends BaseSingleRecycleviewAdapter<BackgroundBean> {
    /**
     * Defaults to 0, so the first texture shows as selected until set. The setter does not refresh
     * rows already bound.
     */
    private int selectPosition;

    public BackgroundAdapter(Context context) {
        super(context);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, BackgroundBean item) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // Both branches set an image, so a recycled row never keeps the previous item's selected
        // look.
        ivIcon.setImageResource(holder.getAdapterPosition() == selectPosition ? item.getSlectedImgResource() : item.getSrcImgResource());
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_ratio;
    }
}
