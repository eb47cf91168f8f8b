/*
 * Lists font choices, each sample drawn in the font loaded from the bean's asset path and coloured
 * by whether its adapter position equals selectPosition. Binding also writes the Typeface it used
 * back into the bean, so code reading item.getTypeface() after the row is bound gets the font
 * shown here.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.TextStyleBean;

public class TextstyleAdpater extends BaseSingleRecycleviewAdapter<TextStyleBean> {

    Context mContext;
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


    public TextstyleAdpater(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TextStyleBean item) {
        TextView tvStyle = holder.getView(R.id.tv_style);
        // A null or empty stylePath gives Typeface.DEFAULT; otherwise the path is read from the
        // app's assets, and a new Typeface is created each time the row binds.
        if (!TextUtils.isEmpty(item.getStylePath())) {
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), item.getStylePath());
            tvStyle.setTypeface(typeFace);
            item.setTypeface(typeFace);
        } else {
            tvStyle.setTypeface(Typeface.DEFAULT);
            item.setTypeface(Typeface.DEFAULT);
        }
        // Both colours are set on every bind, so a recycled row loses the previous highlight.
        if (holder.getAdapterPosition() == selectPosition) {
            tvStyle.setTextColor(mContext.getResources().getColor(R.color.color_FF4040));
        } else {
            tvStyle.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_text_style;
    }


}
