package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.MaskSourcesBean;

/**
 * 九宫格蒙版: a thumbnail per mask (its icon if it has one), "无" for the entry without a mask.
 * type is the cut the screen is in: 4 for 2×2, 9 for 3×3.
 */
public class CutApartMaskAdapter extends BaseSingleRecycleviewAdapter<MaskSourcesBean> {
    private int type = 9;

    public CutApartMaskAdapter(Context context) {
        super(context);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MaskSourcesBean item) {
        ImageView ivMask = holder.getView(R.id.iv_mask);
        ivMask.setImageResource(item.getImgIcon() != 0 ? item.getImgIcon() : item.getImgResources());
        holder.getView(R.id.tv_none).setVisibility(item.getImgResources() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_cutapart_mask;
    }
}
