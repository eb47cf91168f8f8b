/*
 * Builds a full-width bottom popup with two horizontal pickers, one of 15 color pairs and one of 9
 * background shadings, and passes the chosen item to a single OnChangeListener. The constructor
 * inflates the layout and wires the two tab labels so that tapping one shows its list and hides
 * the other. It then configures the window and fills both adapters. The isTextColor flag records
 * which list the tabs last showed, and updateUI reapplies that visibility. Both adapter callbacks
 * call the listener directly, so setOnChangeListener has to be called before the user can tap an
 * item.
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

public class GirdBgPopupWindow extends PopupWindow {
    private final LayoutInflater minflater;
    private ShadingAdapter shadingAdapter;
    private GradualColorAdapter colorAdapter;
    private TextView tvColor;
    private TextView tvStytle;
    private RecyclerView rvColor;
    private RecyclerView rvShading;
    private Activity mActivity;
    private View mView;
    /**
     * Backing lists for the two adapters. Both are filled once during init, and colorList is also
     * read by index in the color callback.
     */
    List<ColorBean> colorList = new ArrayList<>();
    List<BackgroundBean> bgList = new ArrayList<>();
    /**
     * True while the color list is the one on show. It is set by the two tab listeners and read by
     * updateUI, and it starts out true.
     */
    boolean isTextColor = true;

    public GirdBgPopupWindow(Activity activity) {
        this.mActivity = activity;
        minflater = activity.getLayoutInflater();
        init();
    }


    /**
     * Views are looked up first because initPop hands mView to setContentView and the adapter
     * setup needs rvColor and rvShading.
     */
    private void init() {
        mView = minflater.inflate(R.layout.pop_gird_bg, null);
        rvColor = mView.findViewById(R.id.rv_color);
        rvShading = mView.findViewById(R.id.rv_shading);

        tvColor = mView.findViewById(R.id.tv_color);
        tvStytle = mView.findViewById(R.id.tv_style);

        ImageView ivDown = mView.findViewById(R.id.iv_down);
        ivDown.setOnClickListener(view -> dismiss());
        // Only acts when the color list is hidden, so tapping the tab that is already active
        // changes nothing. Otherwise it sets isTextColor, swaps the visibility of the two lists,
        // gives this tab R.color.color_A3F903 and gives the other tab R.color.color_C1C1C1.
        tvColor.setOnClickListener(view -> {
            if (rvColor.getVisibility() == View.GONE) {
                isTextColor = true;
                rvColor.setVisibility(View.VISIBLE);
                rvShading.setVisibility(View.GONE);
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
            }
        });
        // Mirror of the color tab: it clears isTextColor, shows the shading list, hides the color
        // list and swaps the two tab text colors.
        tvStytle.setOnClickListener(view -> {
            if (rvShading.getVisibility() == View.GONE) {
                isTextColor = false;
                rvColor.setVisibility(View.GONE);
                rvShading.setVisibility(View.VISIBLE);
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
            }
        });
        //初始化popupWindow
        initPop();
        initColorAdapter();
        initBgAdapter();
    }

    //初始化底纹适配器
    private void initBgAdapter() {
        // The first entry pairs a plain color resource with 0 as its second id; each later entry
        // pairs a bg_wenli drawable with the bg_wenli_real drawable of the same number. Adapter
        // positions follow this order, 0 to 8.
        bgList.add(new BackgroundBean(R.color.color_white, 0));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli1, R.drawable.bg_wenli_real1));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli2, R.drawable.bg_wenli_real2));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli3, R.drawable.bg_wenli_real3));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli4, R.drawable.bg_wenli_real4));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli5, R.drawable.bg_wenli_real5));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli6, R.drawable.bg_wenli_real6));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli7, R.drawable.bg_wenli_real7));
        bgList.add(new BackgroundBean(R.drawable.bg_wenli8, R.drawable.bg_wenli_real8));

        shadingAdapter = new ShadingAdapter(bgList);
        rvShading.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvShading.setAdapter(shadingAdapter);
        shadingAdapter.setOnCheckBoxListener(new ShadingAdapter.OnCheckBoxListener() {
            @Override
            public void OnColorCheckListener(BackgroundBean bean, int position) {
                // Forwards the bean and position unchanged. onChangeListener is read at tap time,
                // so it only needs to be set before the first tap, not before init.
                onChangeListener.OnBgChangeListener(bean, position);
            }
        });
    }

    //初始化颜色适配器
    private void initColorAdapter() {
        // Only this first bean passes the extra true argument; the rest use the two-argument
        // constructor. Positions run 0 to 14 in the order added.
        colorList.add(new ColorBean(R.color.color_E7EEEE, R.color.color_white, true));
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

        colorAdapter = new GradualColorAdapter(colorList);
        rvColor.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnCheckBoxListener(new GradualColorAdapter.OnCheckBoxListener() {
            @Override
            public void OnColorCheckListener(int color, int pos) {
                // The adapter's color argument is not forwarded. Instead the bean is looked up in
                // colorList by pos, so pos must index this list; for example, pos 14 gives the
                // color_4F4F4F / color_black pair.
                onChangeListener.OnColorChangeListener(colorList.get(pos), pos);
            }
        });
    }

    /**
     * Window settings only: the content view, full screen width, height sized to the content, and
     * outside touches allowed. Unlike LayoutPopupWindow, no focusable flag is set here.
     */
    private void initPop() {
        //设置布局
        setContentView(mView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击窗口区域外为可焦点区域
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.PopAnimation);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the opacity of the host activity's whole window by writing bgAlpha into its
        // layout attributes and setting them back; a value such as 0.5f shows it at half opacity
        // and 1f restores it. The value is applied as given.
        WindowManager windowManager = mActivity.getWindowManager();
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Single receiver for selections from both pickers; it stays null until setOnChangeListener is
     * called.
     */
    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }


    public interface OnChangeListener {

        void OnColorChangeListener(ColorBean bean, int position);

        void OnBgChangeListener(BackgroundBean bean, int position);
    }

    /**
     * Reapplies list visibility from isTextColor, so it matches whichever tab was last chosen.
     * deep and pos are only written to the log.
     */
    public void updateUI(int deep, int pos) {
        LogUtils.log("position" + deep + "==" + pos);
        if (isTextColor) {
            rvColor.setVisibility(View.VISIBLE);
            rvShading.setVisibility(View.GONE);
        } else {
            rvColor.setVisibility(View.GONE);
            rvShading.setVisibility(View.VISIBLE);
        }
    }

}
