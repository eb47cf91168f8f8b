/*
 * Binds PosterSortBean rows into a list where one row is highlighted by index rather than by a
 * flag on the bean. The owner sets selectPosition and then has to rebind the rows itself, because
 * the setter only stores the number. convert compares that number with each holder's adapter
 * position. A match gets the large black text with the iv_selected marker; any other row gets the
 * small grey text.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.PosterSortBean;

public class PosterSortAdapter extends BaseSingleRecycleviewAdapter<PosterSortBean> {

    Context mContext;
    /**
     * Has no initializer, so it starts at 0 and the first row is highlighted until a caller picks
     * another.
     */
    private int selectPosition;


    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Stores the index only; rows show the new highlight on their next bind, such as after
     * notifyDataSetChanged.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public PosterSortAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PosterSortBean item) {
        ImageView ivSelected = holder.getView(R.id.iv_selected);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // The highlighted style depends only on the row being at the selected position. Both branches
        // set the icon, colour and size, because a recycled holder keeps the previous row's
        // styling.
        if (holder.getAdapterPosition() == selectPosition) {
            ivSelected.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_black));
            tvName.setTextSize(17);
        } else {
            tvName.setTextSize(13);
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            ivSelected.setVisibility(View.GONE);
        }
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_poster_sort;
    }
}
