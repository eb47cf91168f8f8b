/*
 * Shows sticker choices in two row kinds chosen by each item's type. Type 0 rows offer a photo
 * entry whose tap is reported as a child click. Type 1 rows show a sticker image loaded from its
 * URL. The adapter remembers one selected position: tapping a sticker reports its URL to the
 * registered listener and moves the highlight from the previously selected row to the tapped one.
 */
package com.ralraro.imageeditking.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.PasterBean;
import com.ralraro.imageeditking.utils.ImageLoader;
import com.ralraro.imageeditking.utils.LogUtils;

import java.util.List;

public class PasterAdapter extends BaseMultiItemQuickAdapter<PasterBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted sticker row. While it still holds its initial 250, the
     * click handler skips refreshing an old row.
     */
    private int selectPosition = 250;
    private Activity mActivity;
    private OnIMGClickListener onIMGClickListener;

    public PasterAdapter(Activity context, List<PasterBean> data) {
        super(data);
        mActivity = context;
        addItemType(0, R.layout.item_paster0);
        addItemType(1, R.layout.item_paster1);
    }

    @Override
    protected void convert(BaseViewHolder helper, PasterBean item) {
        switch (item.getItemType()) {
            case 0:
                helper.addOnClickListener(R.id.ll_photo);
                break;
            case 1:
                LogUtils.log("url" + item.getUrl());
                ImageView img = helper.getView(R.id.img);
                ImageLoader.getInstance().loadImage(mActivity, item.getUrl(), img);
                // The background is set on every bind, so a recycled row drops a highlight that
                // belongs to another position.
                helper.setBackgroundRes(R.id.ll_bg, selectPosition == helper.getLayoutPosition() ? R.drawable.shape_6fc530_c2 : R.drawable.shape_white_c2);
                // The handler reports the tap, refreshes the old row so it rebinds with the white
                // background, then records this position and highlights this row directly. For
                // example, selecting row 3 and then row 5 refreshes row 3 and leaves row 5 green.
                helper.setOnClickListener(R.id.img, v -> {
                    if (onIMGClickListener != null) {
                        onIMGClickListener.OnPaster(null, item.getUrl());
                    }
                    if (selectPosition != 250) {
                        notifyItemChanged(selectPosition);
                    }
                    selectPosition = helper.getLayoutPosition();
                    helper.setBackgroundRes(R.id.ll_bg, R.drawable.shape_6fc530_c2);
                });
                break;
        }
    }

    public void setOnIMGClickListener(OnIMGClickListener onIMGClickListener) {
        this.onIMGClickListener = onIMGClickListener;
    }

    /**
     * Callback for sticker taps. This adapter passes a null bmp together with the item's URL.
     */
    public interface OnIMGClickListener {
        void OnPaster(Bitmap bmp, String url);
    }
}
