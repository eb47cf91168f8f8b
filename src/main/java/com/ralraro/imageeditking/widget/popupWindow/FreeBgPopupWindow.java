/*
 * Builds a bottom popup for choosing a background in one of three ways: a solid color, a shading
 * texture or a gradient, each shown as a horizontal RecyclerView under a row of tab labels. The
 * constructor inflates the layout, wires the tabs, configures the window and then fills the three
 * lists. Tab taps only switch which list is visible and which label is highlighted, and they
 * record the visible list in isTextColor. Item taps store the picked position (solid and shading
 * only) and forward the picked bean to the OnChangeListener. setOnChangeListener must be called
 * before any item or the fourth tab is tapped, because those handlers call the listener without a
 * null check.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.GradualColorAdapter;
import com.ralraro.imageeditking.adapter.ShadingAdapter;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeBgPopupWindow extends PopupWindow {


    private View mView;
    private final LayoutInflater minflater;
    private Activity mActivity;
    private RecyclerView rvColor, rvShading, rvGradual;

    /**
     * Solid color entries. The position in this list is what the color adapter reports and what
     * selectColorPosition indexes.
     */
    List<ColorBean> colorList = new ArrayList<>();
    /**
     * Shading entries, indexed by selectBgPosition.
     */
    List<BackgroundBean> bgList = new ArrayList<>();
    /**
     * Gradient entries. No position is stored for them, so getSelectColor and getSelectBg never
     * reflect a gradient pick.
     */
    List<ColorBean> gradualColorList = new ArrayList<>();
    private GradualColorAdapter colorAdapter;
    private ShadingAdapter shadingAdapter;
    private TextView tvColor, tvGradual, tvStytle, tvBg;
    private OnChangeListener onChangeListener;
    private GradualColorAdapter gradualColorAdapter;
    /**
     * Both selections start at 0, so before any tap getSelectColor and getSelectBg return the
     * first entry of their list.
     */
    int selectColorPosition;
    int selectBgPosition;

    public FreeBgPopupWindow(Activity activity) {
        mActivity = activity;
        minflater = activity.getLayoutInflater();
        init();
    }

    /**
     * Which list is currently shown: 0 for solid colors, 1 for shading, 2 for gradients. updateUI
     * reads it to restore the same list, and the fourth tab leaves it unchanged.
     */
    int isTextColor;

    /**
     * The view lookups must run before initColorAdapter, initBgAdapter and
     * initGradualColorAdapter, because those methods set adapters on the RecyclerViews found here.
     */
    private void init() {
        mView = minflater.inflate(R.layout.pop_free_bg, null);
        rvColor = mView.findViewById(R.id.rv_color);
        rvShading = mView.findViewById(R.id.rv_shading);
        rvGradual = mView.findViewById(R.id.rv_gradual);
        tvColor = mView.findViewById(R.id.tv_color);
        tvGradual = mView.findViewById(R.id.tv_gradual);
        tvStytle = mView.findViewById(R.id.tv_style);
        tvBg = mView.findViewById(R.id.tv_bg);
        ImageView iv_down = mView.findViewById(R.id.iv_down);
        iv_down.setOnClickListener(v -> {
            dismiss();
        });
        tvColor.setOnClickListener(v -> {
            // The guard makes a tap on the already active tab do nothing. Each tab hides the other
            // two lists, so only one list is visible at a time.
            if (rvColor.getVisibility() == View.GONE) {
                isTextColor = 0;
                rvColor.setVisibility(View.VISIBLE);
                rvShading.setVisibility(View.GONE);
                rvGradual.setVisibility(View.GONE);
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvGradual.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvBg.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
            }
        });
        tvStytle.setOnClickListener(v -> {
            if (rvShading.getVisibility() == View.GONE) {
                isTextColor = 1;
                rvColor.setVisibility(View.GONE);
                rvGradual.setVisibility(View.GONE);
                rvShading.setVisibility(View.VISIBLE);
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                tvGradual.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvBg.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
            }
        });
        // Unlike the other tabs, this one has no visibility guard and switches no list. It only
        // highlights itself and hands control to the listener.
        tvBg.setOnClickListener(v -> {
            tvBg.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
            tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
            tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
            tvGradual.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
            onChangeListener.OnBgClickListener();
        });
        tvGradual.setOnClickListener(v -> {
            if (rvGradual.getVisibility() == View.GONE) {
                isTextColor = 2;
                rvColor.setVisibility(View.GONE);
                rvGradual.setVisibility(View.VISIBLE);
                rvShading.setVisibility(View.GONE);
                tvGradual.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvBg.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
            }
        });
        initPop();

        initColorAdapter();
        initBgAdapter();
        initGradualColorAdapter();

    }

    /**
     * The lists are filled in plain order, so adapter positions match list indices. With 20
     * entries added, a tap on the third thumbnail gives position 2 and bgList.get(2).
     */
    private void initBgAdapter() {
        // Each BackgroundBean holds two resource ids. This first entry pairs a color resource with
        // 0 instead of a second drawable, so code reading the second id has to allow for 0.
        bgList.add(new BackgroundBean(R.color.color_white, 0));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli1, R.drawable.bg_wenli_real1));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli2, R.drawable.bg_wenli_real2));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli3, R.drawable.bg_wenli_real3));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli4, R.drawable.bg_wenli_real4));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli5, R.drawable.bg_wenli_real5));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli6, R.drawable.bg_wenli_real6));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli7, R.drawable.bg_wenli_real7));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli8, R.drawable.bg_wenli_real8));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli9, R.drawable.bg_wenli_real9));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli18, R.drawable.bg_wenli_real18));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli19, R.drawable.bg_wenli_real19));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli20, R.drawable.bg_wenli_real20));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli21, R.drawable.bg_wenli_real21));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli22, R.drawable.bg_wenli_real22));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli23, R.drawable.bg_wenli_real23));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli24, R.drawable.bg_wenli_real24));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli25, R.drawable.bg_wenli_real25));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli26, R.drawable.bg_wenli_real26));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli27, R.drawable.bg_wenli_real27));
        shadingAdapter = new ShadingAdapter(bgList);
        rvShading.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rvShading.setAdapter(shadingAdapter);
        shadingAdapter.setOnCheckBoxListener(new ShadingAdapter.OnCheckBoxListener() {
            @Override
            public void OnColorCheckListener(BackgroundBean entity, int position) {

                // The position is stored before the listener is called, so a listener that calls
                // getSelectBg sees the new pick.
                selectBgPosition = position;
                onChangeListener.OnBgChangeListener(entity, position);
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                // Picking a shading item highlights the shading label even if another tab was
                // highlighted by the fourth tab.
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                tvBg.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvGradual.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));

            }
        });

    }

    /**
     * Each ColorBean pairs two color resources. The eighth entry also passes true, a flag that no
     * other entry sets.
     */
    private void initColorAdapter() {

        colorList.add(new ColorBean(R.color.color_A3D7D9, R.color.color_b3dee0));
        colorList.add(new ColorBean(R.color.color_BDA6C7, R.color.color_D0C0D7));
        colorList.add(new ColorBean(R.color.color_D89A87, R.color.color_EBB3A2));
        colorList.add(new ColorBean(R.color.color_F6CD9F, R.color.color_ECB87F));
        colorList.add(new ColorBean(R.color.color_8ABBD2, R.color.color_9FCFE5));
        colorList.add(new ColorBean(R.color.color_DD92B1, R.color.color_ECACC7));
        colorList.add(new ColorBean(R.color.color_4F4F4F, R.color.color_black));
        colorList.add(new ColorBean(R.color.color_E7EEEE, R.color.color_white, true));
        colorList.add(new ColorBean(R.color.color_D3DAC5, R.color.color_e9ece3));
        colorList.add(new ColorBean(R.color.color_ECDFC2, R.color.color_fff8e9));
        colorList.add(new ColorBean(R.color.color_F1D8CF, R.color.color_feebe4));
        colorList.add(new ColorBean(R.color.color_D1D2ED, R.color.color_e5e6fa));
        colorList.add(new ColorBean(R.color.color_BADBD0, R.color.color_D6EBE4));
        colorList.add(new ColorBean(R.color.color_E3D3AF, R.color.color_F3E4C3));
        colorList.add(new ColorBean(R.color.color_E9C2C0, R.color.color_F6D4D2));
        colorAdapter = new GradualColorAdapter(colorList);
        rvColor.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnCheckBoxListener(new GradualColorAdapter.OnCheckBoxListener() {
            @Override
            public void OnColorCheckListener(int entity, int position) {
                selectColorPosition = position;
                onChangeListener.OnColorChangeListener(colorList.get(position), position);
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvBg.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvGradual.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));

            }
        });
    }

    /**
     * Gradient entries reuse GradualColorAdapter with one drawable id per ColorBean, unlike the
     * two color ids used for solid colors.
     */
    private void initGradualColorAdapter() {

        gradualColorList.add(new ColorBean(R.drawable.shape_gradual_color1));
        gradualColorList.add(new ColorBean(R.drawable.shape_gradual_color2));
        gradualColorList.add(new ColorBean(R.drawable.shape_gradual_color3));
        gradualColorList.add(new ColorBean(R.drawable.shape_gradual_color4));
        gradualColorList.add(new ColorBean(R.drawable.shape_gradual_color5));
        gradualColorList.add(new ColorBean(R.drawable.shape_gradual_color6));
        gradualColorList.add(new ColorBean(R.drawable.shape_gradual_color7));
        gradualColorList.add(new ColorBean(R.drawable.shape_gradual_color8));
        gradualColorList.add(new ColorBean(R.drawable.shape_gradual_color9));

        gradualColorAdapter = new GradualColorAdapter(gradualColorList);
        rvGradual.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rvGradual.setAdapter(gradualColorAdapter);
        gradualColorAdapter.setOnCheckBoxListener(new GradualColorAdapter.OnCheckBoxListener() {
            @Override
            public void OnColorCheckListener(int entity, int position) {
                // The gradient pick is forwarded at once and not stored, unlike the solid and
                // shading picks.
                onChangeListener.OnGradualColorChangeListener(gradualColorList.get(position), position);
                tvGradual.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvBg.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));


            }
        });
    }


    /**
     * The width fills the screen and the height wraps the content. Outside touches are reported to
     * the popup, but unlike the edit popup this one is not made focusable.
     */
    private void initPop() {
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        update();
        // The animation style is set after update(), so it takes effect the next time the popup is
        // shown.
        setAnimationStyle(R.style.PopAnimation);
    }

    /**
     * 让窗口背景可变灰
     */
    public void backgroundAlpha(float alpha) {
        WindowManager m = mActivity.getWindowManager();
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.onChangeListener = listener;
    }

    /**
     * Callbacks for item picks in each list, plus OnBgClickListener for a tap on the fourth tab
     * label.
     */
    public interface OnChangeListener {
        void OnColorChangeListener(com.ralraro.imageeditking.bean.ColorBean colorName, int position);

        void OnBgChangeListener(BackgroundBean bean, int position);
        void OnGradualColorChangeListener(ColorBean colorBean, int position);
        void OnBgClickListener();
    }

    /**
     * The position and index arguments are only logged. The method re-shows the list recorded in
     * isTextColor and hides the other two, and any other value changes nothing.
     */
    public void updateUI(int position, int index) {
        LogUtils.log("position" + position + "==" + index);
        switch (isTextColor) {
            case 0:
                rvColor.setVisibility(View.VISIBLE);
                rvShading.setVisibility(View.GONE);
                rvGradual.setVisibility(View.GONE);
                break;
            case 1:
                rvColor.setVisibility(View.GONE);
                rvShading.setVisibility(View.VISIBLE);
                rvGradual.setVisibility(View.GONE);
                break;
            case 2:
                rvColor.setVisibility(View.GONE);
                rvShading.setVisibility(View.GONE);
                rvGradual.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * This returns the last solid color picked through the color list, or the first entry if none
     * was picked.
     */
    public ColorBean getSelectColor(){
        return colorList.get(selectColorPosition);
    }
    public BackgroundBean getSelectBg(){
        return bgList.get(selectBgPosition);
    }
}
