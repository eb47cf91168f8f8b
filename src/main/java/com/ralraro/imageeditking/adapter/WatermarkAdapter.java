/*
 * Lists watermark presets across four view types, 1 to 4, each with its own layout. Binding fills
 * in time texts, an optional asset font, bold style, backgrounds and side icons from each
 * PasterWatermarkBean. Tapping a cell renders its tv_w1_bg view into a bitmap and passes it, with
 * the view's size, to the listener. The highlight then moves to that cell, and 250 in
 * selectPosition means no selection yet.
 */
package com.ralraro.imageeditking.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.PasterWatermarkBean;
import com.ralraro.imageeditking.utils.BitmapUtilis;
import com.ralraro.imageeditking.utils.LogUtils;

import java.util.List;

public class WatermarkAdapter extends BaseMultiItemQuickAdapter<PasterWatermarkBean, BaseViewHolder> {

    private OnIMGClickListener onIMGClickListener;
    /**
     * 250 stands for no selection; it is compared against layout positions to choose the highlight
     * background.
     */
    private int selectPosition = 250;
    /**
     * Loaded from assets when an item names a style path. It is kept between binds, so each use
     * also checks the current item's path before applying it.
     */
    private Typeface fontFace;
    private TextView tvTime;
    private TextView tvTime2;

    public WatermarkAdapter(List<PasterWatermarkBean> data) {
        super(data);
        // Each item's type value picks one of these four layouts, and convert switches on the same
        // values.
        addItemType(1, R.layout.item_watermark);
        addItemType(2, R.layout.item_watermark1);
        addItemType(3, R.layout.item_watermark2);
        addItemType(4, R.layout.item_watermark3);
    }

    @Override
    protected void convert(BaseViewHolder helper, PasterWatermarkBean item) {
        if (!TextUtils.isEmpty(item.getStylePath())) {
            fontFace = Typeface.createFromAsset(MyApplication.context.getAssets(), item.getStylePath());
        }
        // The selected cell gets one background and all others get the other; rebinding the old
        // selection after a click relies on this.
        helper.setBackgroundRes(R.id.ll_click, selectPosition == helper.getLayoutPosition() ? R.drawable.shape_6fc530_c6 : R.drawable.shape_5555969_c7);
        switch (helper.getItemViewType()) {
            case 1:
                helper.setBackgroundRes(R.id.tv_w1_bg, item.getWatermarkBg());
                tvTime = (TextView) helper.getView(R.id.tv_w1_time);
                tvTime.setPadding(item.getMarginLeft(), item.getMarginTop(), 0, 0);
                // Without a style path, a null typeface is passed, so only the bold or normal
                // style applies.
                tvTime.setTypeface(fontFace != null && !TextUtils.isEmpty(item.getStylePath()) ? fontFace : null, item.isTextStyleBold() ? Typeface.BOLD : Typeface.NORMAL);
                tvTime.setText(item.getTime());
                tvTime.setTextSize(item.getTextSize());
                tvTime.setTextColor(item.getTextColor());

                break;
            case 2:
                // This type only sets the minute text and the full time; it applies no font, size
                // or color.
                helper.setText(R.id.tv_w1_time, item.getTimeMinute());
                helper.setText(R.id.tv_w1_time2, item.getTime());
                break;
            case 3:
                tvTime = (TextView) helper.getView(R.id.tv_w1_time);
                // Site type 2 puts the watermark image left of the text, 3 puts it on the right,
                // and any other value removes it.
                if (item.getSiteType() == 2) {
                    tvTime.setCompoundDrawablesWithIntrinsicBounds(item.getWatermarkBg(), 0, 0, 0);
                } else if (item.getSiteType() == 3) {
                    tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getWatermarkBg(), 0);
                } else {
                    tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                tvTime.setTypeface(fontFace != null && !TextUtils.isEmpty(item.getStylePath()) ? fontFace : null, item.isTextStyleBold() ? Typeface.BOLD : Typeface.NORMAL);
                tvTime.setText(item.getTime());
                tvTime.setTextSize(item.getTextSize());
                tvTime.setTextColor(item.getTextColor());
                break;
            case 4:
                helper.setBackgroundRes(R.id.tv_w1_bg, item.getWatermarkBg());
                tvTime = (TextView) helper.getView(R.id.tv_w1_time);
                tvTime2 = (TextView) helper.getView(R.id.tv_w1_time2);
                tvTime.setPadding(item.getMarginLeft(), item.getMarginTop(), 0, 0);
                tvTime2.setPadding(item.getMarginLeft(), 0, 0, 0);
                // Site type 1 centers both lines by giving them the same params object with
                // horizontal gravity.
                if (item.getSiteType() == 1) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvTime.getLayoutParams(); //取控件textView当前的布局参数
                    linearParams.gravity = Gravity.CENTER_HORIZONTAL;// 控件的布局水平居中。
                    tvTime.setLayoutParams(linearParams); //使设置好的布局参数应用到控件tvTime
                    tvTime2.setLayoutParams(linearParams); //使设置好的布局参数应用到控件tvTime2
                }
                tvTime.setText(item.getTime());
                tvTime.setTextSize(item.getTextSize());
                tvTime.setTextColor(item.getTextColor());
                tvTime2.setText(item.getTimeLunarCalendar());
                tvTime2.setTextColor(item.getTextColor());
                break;
        }
        helper.setOnClickListener(R.id.ll_click, view -> {
            if (onIMGClickListener != null) {
                LogUtils.i("helper.getView(R.id.tv_w1_bg)++" + helper.getView(R.id.tv_w1_bg).getWidth() + "   " + helper.getView(R.id.tv_w1_bg).getHeight());
                // The bitmap and reported size come from the view's current laid-out size, so the
                // cell must already be drawn.
                onIMGClickListener.OnWatermark(BitmapUtilis.createViewBitmap(helper.getView(R.id.tv_w1_bg)), helper.getView(R.id.tv_w1_bg).getWidth(), helper.getView(R.id.tv_w1_bg).getHeight());
                // The previous cell is rebound only when a selection exists; its rebind draws the
                // unselected background.
                if (selectPosition != 250) {
                    notifyItemChanged(selectPosition);
                }
                selectPosition = helper.getLayoutPosition();
                // The new cell is highlighted directly instead of being rebound.
                helper.setBackgroundRes(R.id.ll_click, R.drawable.shape_6fc530_c6);
            }
        });
    }

    public interface OnIMGClickListener {
        void OnWatermark(Bitmap bitmap, int width, int height);
    }

    public void setOnIMGClickListener(OnIMGClickListener onIMGClickListener) {
        this.onIMGClickListener = onIMGClickListener;
    }
}
