/*
 * Binds TimeBean items into rows of the item_video_speed layout, labelling each with its seconds
 * or the free option and colouring the row at selectPosition. The list itself is supplied through
 * the base adapter, and setSelectPosition only stores an index.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.TimeBean;

/**
 * 总时长选项: each row shows "Ns", or "自由" for -1; the row at selectPosition is highlighted.
 */
public class AdjustTimeAdapter extends BaseSingleRecycleviewAdapter<TimeBean> {
    /**
     * Defaults to 0, so the first row is highlighted until it is set. Storing a new value does not
     * re-bind rows, so rows already on screen keep their colour until the adapter is notified.
     */
    private int selectPosition;

    public AdjustTimeAdapter(Context context) {
        super(context);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeBean item) {
        TextView tvTime = holder.getView(R.id.tv_speed);
        tvTime.setText(item.getTime() == -1 ? "自由" : item.getTime() + "s");
        // Compares the holder's current adapter position. For example, with selectPosition 2, only
        // the third row gets color_FF4040 and every other row gets color_D2C5C5.
        tvTime.setBackgroundResource(holder.getAdapterPosition() == selectPosition ? R.color.color_FF4040 : R.color.color_D2C5C5);
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_video_speed;
    }
}
