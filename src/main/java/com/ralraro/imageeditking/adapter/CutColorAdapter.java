/*
 * Draws a row of colour swatches, using each ColorBean's bgColor as a drawable resource for the
 * background. The swatch at selectPosition is drawn larger. Callers set selectPosition through the
 * setter, which only stores it, so they must also refresh the affected rows.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.utils.DisplayUtils;

public class CutColorAdapter extends BaseSingleRecycleviewAdapter<ColorBean> {
    Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Defaults to 0, so the first swatch is drawn enlarged until a caller picks another.
     */
    private int selectPosition;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public CutColorAdapter(Context context) {
        super(context);
        mContext = context;

    }


    @Override
    protected void convert(BaseViewHolder holder, ColorBean colorBean) {
        FrameLayout frameLayout = holder.getView(R.id.lay_color);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();

        // getBgColor is used as a drawable resource id here, not as a colour value.
        frameLayout.setBackground(mContext.getResources().getDrawable(colorBean.getBgColor()));

        // Unselected swatches are 18dp square and the selected one is 24dp square, both converted
        // to pixels for this context.
        int diselect = DisplayUtils.dip2px(mContext,18);
        int select = DisplayUtils.dip2px(mContext,24);

        // Width and height are both set on every bind, so a recycled swatch drops the size it had
        // for its old position.
        if (holder.getAdapterPosition()==selectPosition){
            layoutParams.width = select;
            layoutParams.height = select;
        }else {
            layoutParams.width = diselect;
            layoutParams.height = diselect;
        }

        frameLayout.setLayoutParams(layoutParams);


    }

    @Override
    protected int attachLayout() {
        return R.layout.item_cut_color;
    }
}
