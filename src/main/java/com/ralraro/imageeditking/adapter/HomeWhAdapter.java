/*
 * Shows each WhBean as one image from its icon resource, with no sizing, labels or selection
 * state.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.WhBean;

public class HomeWhAdapter extends BaseSingleRecycleviewAdapter<WhBean> {
    Context mContext;

    public HomeWhAdapter(Context context) {
        super(context);
        mContext = context;

    }


    @Override
    protected void convert(BaseViewHolder holder, WhBean WhBean) {

         ImageView iv = holder.getView(R.id.iv);
        // The bean's getIconResourse must return a drawable resource id, since it goes straight to
        // setImageResource.
        iv.setImageResource(WhBean.getIconResourse());
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_home_wh;
    }
}
