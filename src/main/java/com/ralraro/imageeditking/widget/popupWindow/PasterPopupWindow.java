/*
 * Shows a bottom popup with two tabs: a grid of stickers loaded from the server and a grid of date
 * watermarks built on the device. The constructor inflates the layout, sets up the popup, wires
 * the tab labels and builds both adapters, and the sticker request starts at that point. The
 * active tab is stored only in the label text colour: the label whose colour equals color_6FC530
 * is the selected one. Picks are passed on through the one OnIMGClickListener. Picking the leading
 * "open photo" cell also dismisses the window; sticker and watermark picks leave it open.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.PasterAdapter;
import com.ralraro.imageeditking.adapter.WatermarkAdapter;
import com.ralraro.imageeditking.bean.PasterBean;
import com.ralraro.imageeditking.bean.PasterWatermarkBean;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.LunarCalender;
import com.ralraro.imageeditking.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns both grids and relays their item events to the caller, so callers never see the adapters.
 */
public class PasterPopupWindow extends PopupWindow {

    private RecyclerView rvPhoto;
    private RecyclerView rvWatermark;
    private LinearLayout llDown;
    private TextView tvPaster, tvWatermark;
    private Activity mActivity;
    private PasterAdapter pasterAdapter;
    /**
     * Outward callback; it stays null until setOnIMGClickListener is called. Every relay checks
     * for null, so picks made before a listener is set are dropped.
     */
    private OnIMGClickListener onIMGClickListener;
    private WatermarkAdapter watermarkAdapter;

    public PasterPopupWindow(Activity activity) {
        this.mActivity = activity;
        init();
    }

    private void init() {

        // The view is inflated with no parent, so the size of the popup comes from the width and
        // height set in initPop.
        View view = mActivity.getLayoutInflater().inflate(R.layout.pop_paster, null);
        rvPhoto = view.findViewById(R.id.rv_photo);
        rvWatermark = view.findViewById(R.id.rv_watermark);
        llDown = view.findViewById(R.id.ll_down);
        tvPaster = view.findViewById(R.id.tv_paster);
        tvWatermark = view.findViewById(R.id.tv_watermark);

        initPop(view);
        // The bar at the bottom only closes the popup and does not notify the listener.
        llDown.setOnClickListener(v -> dismiss());

        tvPaster.setOnClickListener(v -> {
            // The text colour acts as the tab state. Tapping the tab that is already green does
            // nothing; otherwise this tab turns green, its grid is shown and the other grid is
            // hidden.
            if (tvPaster.getCurrentTextColor() != ContextCompat.getColor(mActivity, R.color.color_6FC530)) {
                rvPhoto.setVisibility(View.VISIBLE);
                rvWatermark.setVisibility(View.GONE);
                tvPaster.setTextColor(mActivity.getResources().getColor(R.color.color_6FC530));
                tvPaster.setBackgroundResource(R.drawable.shape_6fc530_c3);

                // The other label is reset to white on the dark background, so only one label is
                // green at a time.
                tvWatermark.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                tvWatermark.setBackgroundResource(R.color.color_242424);
            }
        });

        tvWatermark.setOnClickListener(v -> {
            // Mirror of the sticker tab branch. The two branches must stay in step, or both labels
            // could end up green or both grey.
            if (tvWatermark.getCurrentTextColor() != ContextCompat.getColor(mActivity, R.color.color_6FC530)) {
                rvPhoto.setVisibility(View.GONE);
                rvWatermark.setVisibility(View.VISIBLE);
                tvPaster.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                tvPaster.setBackgroundResource(R.color.color_242424);

                tvWatermark.setTextColor(mActivity.getResources().getColor(R.color.color_6FC530));
                tvWatermark.setBackgroundResource(R.drawable.shape_6fc530_c3);
            }
        });

        // Both adapters are built here, so the sticker request in getDatas is sent when the window
        // is constructed, not when it is shown.
        initAdapter();

        initWatermarkAdapter();
    }

    private void initAdapter() {
        // The list starts empty and is replaced once the getDatas callback runs.
        List<PasterBean> list = new ArrayList<>();
        pasterAdapter = new PasterAdapter(mActivity, list);
        // Stickers are laid out five per row.
        rvPhoto.setLayoutManager(new GridLayoutManager(mActivity, 5));
        rvPhoto.setAdapter(pasterAdapter);

        pasterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("点击了");
                // Only a tap on ll_photo, the cell inside the leading type-0 item, is handled
                // here. The popup dismisses even when no listener is set.
                if (view.getId() == R.id.ll_photo) {
                    if (null != onIMGClickListener) {
                        onIMGClickListener.OnOpenPhtot();
                    }
                    dismiss();
                }
            }
        });

        // A sticker pick is relayed with its bitmap and asset name. The popup stays open, so
        // several stickers can be added in a row.
        pasterAdapter.setOnIMGClickListener(new PasterAdapter.OnIMGClickListener() {
            @Override
            public void OnPaster(Bitmap bitmap, String assetsName) {
                if (null != onIMGClickListener) {
                    onIMGClickListener.OnPaster(bitmap, assetsName);
                }
            }
        });

        // This call is asynchronous; the grid stays empty until one of the three callbacks fills
        // it.
        getDatas();
    }

    private void initWatermarkAdapter() {
        // Every date string is formatted once, at construction, so the watermark text shows the
        // time the window was created, not the time the watermark is applied.
        String timeSS = TimeUtils.milliseconds2String(TimeUtils.getCurTimeMills(), TimeUtils.EN_YYYY_MM_DD_SDF);
        String timeRRR = TimeUtils.milliseconds2String(TimeUtils.getCurTimeMills(), TimeUtils.EN_YYYY_MM_DD_SDF2);
        String timeMMRRR = TimeUtils.milliseconds2String(TimeUtils.getCurTimeMills(), TimeUtils.CN_M_D_SDF2);
        String timeMMRRRSS = TimeUtils.milliseconds2String(TimeUtils.getCurTimeMills(), TimeUtils.CN_M_D_SDF3);
        String hhss = TimeUtils.milliseconds2String(TimeUtils.getCurTimeMills(), TimeUtils.EN_HH_mm);
        // The current year, month and day come back from TimeUtils as strings and are parsed with
        // Integer.valueOf. The lunar calendar supplies the Chinese year, month and day text used
        // below.
        LunarCalender lunarCalender = new LunarCalender(Integer.valueOf(TimeUtils.getCurYear()), Integer.valueOf(TimeUtils.getCurMonth2()), Integer.valueOf(TimeUtils.getCurDayOFMonth()));
        List<PasterWatermarkBean> list = new ArrayList<>();

        // The list order is the order of cells in the watermark grid. Pixel arguments are
        // converted from dp with the application context. Colours are resolved from the activity
        // before they are stored in the bean.
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark1, DisplayUtils.dip2px(MyApplication.context, 13), DisplayUtils.dip2px(MyApplication.context, 12), timeSS, "", "", 12f, mActivity.getResources().getColor(R.color.color_CC000000), 1));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark2, DisplayUtils.dip2px(MyApplication.context, 12), DisplayUtils.dip2px(MyApplication.context, 20), timeMMRRR, "", "", 12f, mActivity.getResources().getColor(R.color.color_FE0100), true, 1));
        // This entry and the next use drawable 0 with zero sizes, text size and colour, so they
        // carry only text: the date plus the time, or the date plus the lunar month and day.
        list.add(new PasterWatermarkBean(0, 0, 0, timeSS, hhss, "", 0f, 0, 2));
        list.add(new PasterWatermarkBean(0, 0, 0, timeRRR, lunarCalender.getChineseMonth() + lunarCalender.getChineseDay(), "", 0f, 0, 2));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark3, DisplayUtils.dip2px(MyApplication.context, 26), DisplayUtils.dip2px(MyApplication.context, 4), timeSS, "", "", 10f, mActivity.getResources().getColor(R.color.color_004353), 1));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark4, DisplayUtils.dip2px(MyApplication.context, 22), DisplayUtils.dip2px(MyApplication.context, 4), timeSS, "", "", 10f, mActivity.getResources().getColor(R.color.color_004353), 1));
        // This overload adds an extra int before the last argument; the overloads on the lines
        // above and below differ by a boolean flag or a font asset path instead.
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark5, 0, 0, timeRRR, "", "", 10f, mActivity.getResources().getColor(R.color.color_white), 2, 3));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark6, 0, 0, timeRRR, "", "", 10f, mActivity.getResources().getColor(R.color.color_white), 3, 3));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark7, 0, 0, timeRRR, "", "", 10f, mActivity.getResources().getColor(R.color.color_white), 3, 3));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark8, 0, 0, timeRRR, "", "", 10f, mActivity.getResources().getColor(R.color.color_E8BA3D), 2, 3));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark9, DisplayUtils.dip2px(MyApplication.context, 0), DisplayUtils.dip2px(MyApplication.context, 5), timeSS, "", lunarCalender.getChineseMonth() + lunarCalender.getChineseDay(), 12f, mActivity.getResources().getColor(R.color.color_white), 1, 4));
        // The lunar text here is the literal prefix followed by the lunar month only. The
        // neighbouring entries use the lunar month and day.
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark10, DisplayUtils.dip2px(MyApplication.context, 0), DisplayUtils.dip2px(MyApplication.context, 22), timeSS, "", "阴历 " + lunarCalender.getChineseMonth(), 10f, mActivity.getResources().getColor(R.color.color_FF457E), 1, 4));

        list.add(new PasterWatermarkBean(R.drawable.ic_watermark11, DisplayUtils.dip2px(MyApplication.context, 36), DisplayUtils.dip2px(MyApplication.context, 6), timeRRR, "", "", 10f, mActivity.getResources().getColor(R.color.color_77A4D4), 1));
        // This is the only entry whose main text is the lunar year instead of a Gregorian date.
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark12, DisplayUtils.dip2px(MyApplication.context, 44), DisplayUtils.dip2px(MyApplication.context, 11), lunarCalender.getChineseYear(), "", lunarCalender.getChineseMonth() + lunarCalender.getChineseDay(), 10f, mActivity.getResources().getColor(R.color.color_FF457E), 4));

        list.add(new PasterWatermarkBean(R.drawable.ic_watermark13, DisplayUtils.dip2px(MyApplication.context, 14), DisplayUtils.dip2px(MyApplication.context, 40), timeSS, "", "", 10f, mActivity.getResources().getColor(R.color.color_FF457E), 1));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark14, DisplayUtils.dip2px(MyApplication.context, 20), DisplayUtils.dip2px(MyApplication.context, 36), timeRRR, "", "", 9f, mActivity.getResources().getColor(R.color.color_white), 1));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark15, DisplayUtils.dip2px(MyApplication.context, 17), DisplayUtils.dip2px(MyApplication.context, 32), timeMMRRR, "", "", 12f, mActivity.getResources().getColor(R.color.color_white), true, 1));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark16, DisplayUtils.dip2px(MyApplication.context, 28), DisplayUtils.dip2px(MyApplication.context, 17), timeSS, "", "", 10f, mActivity.getResources().getColor(R.color.color_white), 1));
        // Font paths are relative asset paths under fonts/.
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark17, DisplayUtils.dip2px(MyApplication.context, 23), DisplayUtils.dip2px(MyApplication.context, 32), timeSS, "", "", 9f, mActivity.getResources().getColor(R.color.color_FF457E), "fonts/textstyle8.ttf", 1));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark18, DisplayUtils.dip2px(MyApplication.context, 26), DisplayUtils.dip2px(MyApplication.context, 27), timeMMRRRSS, "", "", 20f, mActivity.getResources().getColor(R.color.color_7BC9FF), "fonts/textstyle2.otf", 1));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark19, DisplayUtils.dip2px(MyApplication.context, 20), DisplayUtils.dip2px(MyApplication.context, 30), timeSS, "", "", 18f, mActivity.getResources().getColor(R.color.color_black), "fonts/textstyle3.otf", 1));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark20, DisplayUtils.dip2px(MyApplication.context, 10), DisplayUtils.dip2px(MyApplication.context, 44), timeSS, "", "", 15f, mActivity.getResources().getColor(R.color.color_FF457E), "fonts/textstyle3.otf", 1));

        list.add(new PasterWatermarkBean(R.drawable.ic_watermark21, 0, 0, timeMMRRR, "", "", 12f, mActivity.getResources().getColor(R.color.color_FEC600), 2, "fonts/textstyle2.otf", 3));
        list.add(new PasterWatermarkBean(R.drawable.ic_watermark22, 0, 0, timeRRR, "", "", 14f, mActivity.getResources().getColor(R.color.color_white), 2, "fonts/textstyle3.otf", 3));

        // Watermarks are laid out three per row.
        watermarkAdapter = new WatermarkAdapter(list);
        rvWatermark.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvWatermark.setAdapter(watermarkAdapter);

        // A watermark pick is relayed with the bitmap and its width and height; the popup stays
        // open.
        watermarkAdapter.setOnIMGClickListener(new WatermarkAdapter.OnIMGClickListener() {
            @Override
            public void OnWatermark(Bitmap bitmap, int width, int height) {
                if (null != onIMGClickListener)
                    onIMGClickListener.OnWatermark(bitmap, width, height);
            }
        });
    }

    private void getDatas() {

        // On success every server sticker is marked item type 1, and a PasterBean(0) is inserted
        // at index 0 as the open-photo cell. For example, 8 stickers from the server become 9
        // cells, with the open-photo cell at position 0. The list from the callback is changed in
        // place and then given to the adapter.
        ApiManager.getInstance().getSelectAllDecoration(new ResponeListener<List<PasterBean>>() {
            @Override
            public void onSuccess(List<PasterBean> data) {
                for (PasterBean bean : data) {
                    bean.setPasterItemType(1);
                }
                data.add(0, new PasterBean(0));
                pasterAdapter.setNewData(data);
            }

            @Override
            public void onNoData(String msg) {
                // The no-data case and the failure case both fall back to the open-photo cell
                // alone.
                showOpenPhotoOnly(msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                showOpenPhotoOnly(msg);
            }
        });
    }

    /**
     * The user can still open a photo when the sticker request fails. The message from the server
     * is shown as a short toast.
     */
    private void showOpenPhotoOnly(String msg) {
        List<PasterBean> list = new ArrayList<>();
        list.add(new PasterBean(0));
        pasterAdapter.setNewData(list);
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化popview
     *
     * @param view
     */
    private void initPop(View view) {
        // Sets the popup to full width with wrapped height. Touching outside the popup dismisses
        // it.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // update() applies the settings above before the animation style is set.
        update();
        setAnimationStyle(R.style.PopAnimation);
    }

    /**
     * 设置背景颜色变暗
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        mActivity.getWindowManager();
        // Dims the whole activity window, not only the area behind the popup. The attributes must
        // be written back with setAttributes for the change to take effect. The dimming stays
        // until the method is called again, for example with 1f.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * The listener is read each time an event fires, so it can be set or replaced after
     * construction.
     */
    public void setOnIMGClickListener(OnIMGClickListener onIMGClickListener) {
        this.onIMGClickListener = onIMGClickListener;
    }

    /**
     * Three events: open the photo picker, add a sticker bitmap with its asset name, and add a
     * watermark bitmap with its pixel size.
     */
    public interface OnIMGClickListener {
        void OnOpenPhtot();

        void OnPaster(Bitmap bitmap, String assetsName);

        void OnWatermark(Bitmap bitmap, int width, int height);
    }
}
