/*
 * Lists colour swatches, painting each row's content frame with the colour resource named by the
 * bean's getBgColor(). The selected index is kept behind accessors for callers; binding here reads
 * only the colour.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.widget.RoundAngleFrameLayout;

public class TextColorAdpater extends BaseSingleRecycleviewAdapter<ColorBean> {
    Context mContext;
    /**
     * Defaults to 0 and is changed only through setSelectPosition.
     */
    private int selectPosition;

    public Context getmContext() {
        return mContext;
    }

    /**
     * Replaces the context that convert uses to resolve colour resources.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public TextColorAdpater(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ColorBean item) {
        RoundAngleFrameLayout layItem = holder.getView(R.id.lay_item);
        View view = holder.getView(R.id.view);
        View viewChecked = holder.getView(R.id.view_checked);
        View viewWhiteChecked = holder.getView(R.id.view_white_checked);
        FrameLayout fl = holder.getView(R.id.lay_content);
        // getBgColor() is treated as a colour resource id and resolved on each bind, so a recycled
        // row is repainted with its own bean's colour.
        fl.setBackgroundColor(mContext.getResources().getColor(item.getBgColor()));



    }

    @Override
    protected int attachLayout() {
        return R.layout.item_text_color;
    }

}
