/*
 * Builds a full-width popup for choosing a frame style or a background. One tab shows three seek
 * bars for frame, margin and corner, and the other shows a horizontal row of colour swatches and a
 * row of texture backgrounds. The constructor stores the caller's two item-click listeners and the
 * starting positions, and init wires them into the two adapters, so clicks on a swatch or texture
 * go straight to the caller. Seek bar moves are echoed to their labels and forwarded only once an
 * OnSeekListener has been set with setOnSeekListener.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.BackgroundAdapter;
import com.ralraro.imageeditking.adapter.TextColorAdpater;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.WhBean;
import com.ralraro.imageeditking.widget.GirdTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BackgroundPopupWindow extends PopupWindow {
    private Activity mActivity;
    private final LayoutInflater minflater;
    private View mView;
    RecyclerView rvColor;
    RecyclerView rvBg;
    GirdTabLayout tabLaout;
    SeekBar sbFrame;
    SeekBar sbMargin;
    SeekBar sbCorner;
    TextView tvFrame;
    TextView tvbMargin;
    TextView tvbCorner;
    LinearLayout layBg;
    LinearLayout layFrame;
    BaseQuickAdapter.OnItemClickListener mItemClickListener;
    BaseQuickAdapter.OnItemClickListener mItemClickListener2;
    List<ColorBean> colorList = new ArrayList<>();
    List<BackgroundBean> bgList = new ArrayList<>();
    /**
     * Starting selections passed to the constructor. They are handed to the adapters and read by
     * getSelectColor and getSelectBg, and nothing in this class changes them afterwards.
     */
    int selectBgPosition, selectColorPosition;

    /**
     * Every field must be assigned before init runs, because init reads both listeners and both
     * positions while it builds the adapters.
     */
    public BackgroundPopupWindow(Activity mActivity, int selectColorPosition, int selectBgPosition, BaseQuickAdapter.OnItemClickListener mItemClickListener, BaseQuickAdapter.OnItemClickListener mItemClickListener2) {
        this.mActivity = mActivity;
        this.mItemClickListener = mItemClickListener;
        this.mItemClickListener2 = mItemClickListener2;
        this.selectBgPosition = selectBgPosition;
        this.selectColorPosition = selectColorPosition;
        minflater = mActivity.getLayoutInflater();
        init();
    }

    private void init() {
        // The layout is inflated with a null parent, so the root's size comes from the setWidth
        // and setHeight calls below, not from its XML layout params.
        mView = minflater.inflate(R.layout.pop_background, null);
        rvColor = mView.findViewById(R.id.rv_color);
        rvBg = mView.findViewById(R.id.rv_bg);
        tabLaout = mView.findViewById(R.id.tablout);
        sbFrame = mView.findViewById(R.id.sb_frame);
        sbMargin = mView.findViewById(R.id.sb_margin);
        sbCorner = mView.findViewById(R.id.sb_corner);
        tvFrame = mView.findViewById(R.id.tv_frame);
        tvbMargin = mView.findViewById(R.id.tv_margin);
        tvbCorner = mView.findViewById(R.id.tv_corner);
        ImageView ivDown = mView.findViewById(R.id.iv_down);
        ImageView ivClose = mView.findViewById(R.id.iv_close);
        ImageView ivOk = mView.findViewById(R.id.iv_ok);
        layBg = mView.findViewById(R.id.lay_bg);
        layFrame = mView.findViewById(R.id.lay_frame);
        // The down, close and ok buttons and the v_empty view all just dismiss. Choices have
        // already reached the caller through the listeners, so ok applies nothing extra.
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mView.findViewById(R.id.v_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // One shared listener serves all three bars and tells them apart by view id in
        // onProgressChanged.
        sbFrame.setOnSeekBarChangeListener(seekBarChangeListener);
        sbMargin.setOnSeekBarChangeListener(seekBarChangeListener);
        sbCorner.setOnSeekBarChangeListener(seekBarChangeListener);

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets the back key or a touch outside the popup
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.PopAnimation);
        // Tab 0 is the frame panel and tab 1 the background panel. onTabSelected below relies on
        // this order: position 0 shows layFrame, and any other position shows layBg.
        List<WhBean> titleList = new ArrayList<>();
        titleList.add(new WhBean(0, R.drawable.bg_bord, R.drawable.bg_bord_checked, "边框"));
        titleList.add(new WhBean(1, R.drawable.bg_bg_nocheck, R.drawable.bg_bg_checked, "背景"));
        tabLaout.setTitle(titleList);
        tabLaout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    layFrame.setVisibility(View.VISIBLE);
                    layBg.setVisibility(View.GONE);
                } else {
                    layFrame.setVisibility(View.GONE);
                    layBg.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // List order defines the positions used by selectColorPosition and getSelectColor, so
        // inserting or reordering entries shifts what a stored position refers to. There are 15
        // entries, so valid positions run from 0 to 14.
        colorList.add(new ColorBean(R.color.color_E7EEEE, R.color.color_white));
        colorList.add(new ColorBean(R.color.color_D3DAC5, R.color.color_e9ece3));
        colorList.add(new ColorBean(R.color.color_ECDFC2, R.color.color_fff8e9));
        colorList.add(new ColorBean(R.color.color_F1D8CF, R.color.color_feebe4));
        colorList.add(new ColorBean(R.color.color_D1D2ED, R.color.color_e5e6fa));
        colorList.add(new ColorBean(R.color.color_A3D7D9, R.color.color_b3dee0));
        colorList.add(new ColorBean(R.color.color_BADBD0, R.color.color_D6EBE4));
        colorList.add(new ColorBean(R.color.color_E3D3AF, R.color.color_F3E4C3));
        colorList.add(new ColorBean(R.color.color_E9C2C0, R.color.color_F6D4D2));
        colorList.add(new ColorBean(R.color.color_8ABBD2, R.color.color_9FCFE5));
        colorList.add(new ColorBean(R.color.color_BDA6C7, R.color.color_D0C0D7));
        colorList.add(new ColorBean(R.color.color_D89A87, R.color.color_EBB3A2));
        colorList.add(new ColorBean(R.color.color_F6CD9F, R.color.color_ECB87F));
        colorList.add(new ColorBean(R.color.color_DD92B1, R.color.color_ECACC7));
        colorList.add(new ColorBean(R.color.color_4F4F4F, R.color.color_black));

        TextColorAdpater colorAdpater = new TextColorAdpater(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvColor.setLayoutManager(linearLayoutManager);
        rvColor.setAdapter(colorAdpater);
        // Colour clicks go to the caller's first listener, and this class does not record the
        // newly clicked position.
        colorAdpater.setOnItemClickListener(mItemClickListener);
        colorAdpater.setSelectPosition(selectColorPosition);
        colorAdpater.setNewData(colorList);
        // Entry 0 passes 0 as its third value, where the other eight entries pass a drawable id.
        // Code that reads that value has to allow for 0 at position 0.
        bgList.add(new BackgroundBean(R.drawable.bg_wenli_wu, R.drawable.bg_select_wenli_wu, 0));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli1, R.drawable.bg_select_wenli1, R.drawable.bg_wenli_real1));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli2, R.drawable.bg_select_wenli2, R.drawable.bg_wenli_real2));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli3, R.drawable.bg_select_wenli3, R.drawable.bg_wenli_real3));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli4, R.drawable.bg_select_wenli4, R.drawable.bg_wenli_real4));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli5, R.drawable.bg_select_wenli5, R.drawable.bg_wenli_real5));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli6, R.drawable.bg_select_wenli6, R.drawable.bg_wenli_real6));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli7, R.drawable.bg_select_wenli7, R.drawable.bg_wenli_real7));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli8, R.drawable.bg_select_wenli8, R.drawable.bg_wenli_real8));
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(mActivity);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvBg.setLayoutManager(linearLayoutManager2);
        rvBg.setAdapter(backgroundAdapter);
        // Background clicks go to the caller's second listener, again without updating
        // selectBgPosition.
        backgroundAdapter.setOnItemClickListener(mItemClickListener2);
        backgroundAdapter.setSelectPosition(selectBgPosition);
        backgroundAdapter.setNewData(bgList);

    }

    /**
     * Gives the same panel switch as picking tab 0 (true) or tab 1 (false). It only toggles
     * visibility and does not move the tab selection.
     */
    public void setShowFrame(boolean isShow) {
        if (isShow) {
            layFrame.setVisibility(View.VISIBLE);
            layBg.setVisibility(View.GONE);
        } else {
            layFrame.setVisibility(View.GONE);
            layBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes the alpha of the whole activity window, not the popup. 1f is fully opaque, and
     * nothing in this class resets it on dismiss, so a caller that dims the window must restore
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager windowManager = mActivity.getWindowManager();
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            switch (seekBar.getId()) {
                case R.id.sb_corner:
                    // Each branch updates its label and forwards only when mOnSeekListener is set.
                    // With no listener set, moving a bar leaves its label unchanged.
                    if (mOnSeekListener != null) {
                        tvbCorner.setText("" + i);
                        mOnSeekListener.OnCornerSeekListener(seekBar.getProgress());
                    }
                    break;
                case R.id.sb_frame:
                    if (mOnSeekListener != null) {
                        tvFrame.setText("" + i);
                        mOnSeekListener.OnFrameSeekListener(seekBar.getProgress());
                    }
                    break;
                case R.id.sb_margin:
                    if (mOnSeekListener != null) {
                        tvbMargin.setText("" + i);
                        mOnSeekListener.OnMarginSeekListener(seekBar.getProgress());
                    }
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    public List<ColorBean> getColorList() {
        return colorList;
    }

    /**
     * The setters replace only the field and do not reach the adapters, which keep the data given
     * in init.
     */
    public void setColorList(List<ColorBean> colorList) {
        this.colorList = colorList;
    }

    public List<BackgroundBean> getBgList() {
        return bgList;
    }

    public void setBgList(List<BackgroundBean> bgList) {
        this.bgList = bgList;
    }

    /**
     * Returns the entry at the constructor's position, whatever has been clicked since. A position
     * outside the list, for example 15 with 15 colours, throws IndexOutOfBoundsException.
     */
    public ColorBean getSelectColor() {
        return colorList.get(selectColorPosition);
    }

    public BackgroundBean getSelectBg() {
        return bgList.get(selectBgPosition);
    }

    /**
     * Null until setOnSeekListener is called; while null, seek moves are neither shown nor
     * reported.
     */
    private OnSeekListener mOnSeekListener;

    public void setOnSeekListener(OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    /**
     * Each method is called with the current progress of its seek bar, so values fall within that
     * bar's range.
     */
    public interface OnSeekListener {
        void OnMarginSeekListener(int position);

        void OnFrameSeekListener(int position);

        void OnCornerSeekListener(int position);
    }


}
