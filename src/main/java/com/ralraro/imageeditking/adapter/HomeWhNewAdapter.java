/*
 * Shows a list of WhBean titles where the row at selectPosition has white text and a visible
 * underline view, and every other row has translucent text and a hidden underline. The caller sets
 * the chosen index with setSelectPosition and then has to refresh the list itself, because the
 * setter does not notify.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.WhBean;

public class HomeWhNewAdapter extends BaseSingleRecycleviewAdapter<WhBean> {
    Context mContext;
    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
    public HomeWhNewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Defaults to 0, so the first row shows as selected until a caller sets another index.
     */
    int selectPosition;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, WhBean item) {
        TextView tv = helper.getView(R.id.tv_title);
        TextView line = helper.getView(R.id.tv_line);
        tv.setText(item.getTitle());
        // Both branches set the text color and the underline visibility, so a recycled row never
        // keeps the look it had at another position.
        if (helper.getAdapterPosition() == selectPosition){
            tv.setTextColor(Color.WHITE);
            line.setVisibility(View.VISIBLE);
        }else{
            tv.setTextColor(mContext.getResources().getColor(R.color.color_b2ffffff));
            line.setVisibility(View.GONE);
        }
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_home_wh_new;
    }
}
