/*
 * Binds a list of image path strings to thumbnail rows, each with a 1-based number label. The
 * thumbnail size is fixed per adapter by the type passed to the constructor.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.ImageLoader;

public class CutApartSaveAdapter extends BaseSingleRecycleviewAdapter<String> {
    Context mContext;

    /**
     * A value of 9 gives 89dp thumbnails; any other value gives 138dp.
     */
    private int type;
    private int selectPosition;

    public CutApartSaveAdapter(Context context, int type) {
        super(context);
        mContext = context;
        this.type = type;

    }


    @Override
    protected void convert(BaseViewHolder holder, String t) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_position = holder.getView(R.id.tv_position);

        // The row's own layout params are changed in place and set back below. Both sides are set
        // on every bind, so a recycled row always gets this adapter's size.
        ViewGroup.LayoutParams layoutParams = iv_img.getLayoutParams();

        // nine-piece mode uses smaller thumbnails
        if (type== 9){
            layoutParams.height = DisplayUtils.dip2px(mContext, 89);
            layoutParams.width = DisplayUtils.dip2px(mContext, 89);
        }else {

            layoutParams.height = DisplayUtils.dip2px(mContext, 138);
            layoutParams.width = DisplayUtils.dip2px(mContext, 138);
        }


        iv_img.setLayoutParams(layoutParams);
      // The path string is handed straight to the loader and center-cropped into the resized view.
      ImageLoader.getInstance().loadCenterCrop(mContext, t, iv_img);

      // The adapter position is zero-based, so the first row shows "1", the second "2", and so on.
      tv_position.setText(""+ (holder.getAdapterPosition()+1));


    }

    @Override
    protected int attachLayout() {
        return R.layout.item_cutapart_save;
    }
}
