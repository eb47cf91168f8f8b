/*
 * Shows one icon per WhBean and swaps in the bean's selected icon on the row whose adapter
 * position equals selectPosition; a change of selection needs setSelectPosition followed by a
 * refresh of the rows.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.WhBean;

public class RatioAdapter extends BaseSingleRecycleviewAdapter<WhBean> {
    Context mContext;
    /**
     * Defaults to 0, so the first ratio shows its selected icon before the setter is ever called.
     */
    private int selectPosition;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public RatioAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WhBean item) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        // Both branches set an image, so a recycled holder never keeps the previous row's icon.
        if (holder.getAdapterPosition() == selectPosition) {
            ivIcon.setImageResource(item.getIconSelectedResourse());
        } else {
            ivIcon.setImageResource(item.getIconResourse());
        }
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_ratio;
    }
}
