/*
 * Lists playback speeds as labels such as "2x", painting the row at selectPosition with one
 * background colour and every other row with another; the owner moves the highlight by setting
 * selectPosition and refreshing the rows.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.SpeedBean;

public class SpeedAdapter extends BaseSingleRecycleviewAdapter<SpeedBean> {

    Context mContext;
    /**
     * Starts at 0, so the first speed is highlighted until the setter is called.
     */
    private int selectPosition;


    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public SpeedAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpeedBean item) {
        TextView tvSpeed = holder.getView(R.id.tv_speed);
        // The "x" suffix is appended to whatever getSpeed() returns, e.g. 0.5 shows as "0.5x".
        tvSpeed.setText(item.getSpeed() + "x");
        if (holder.getAdapterPosition() == selectPosition) {
            tvSpeed.setBackgroundResource(R.color.color_FF4040);
        } else {
            tvSpeed.setBackgroundResource(R.color.color_D2C5C5);
        }
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_video_speed;
    }
}
