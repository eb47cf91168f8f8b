/*
 * Non-focusable bottom panel with a horizontal color list and a horizontal font list that report
 * picks to an OnChangeListener; it holds no text itself. The constructor inflates the layout,
 * configures the popup and fills both lists. It also wires the close arrow and the two tabs, which
 * swap the visible list and flip isTextColor. The caller passes the current positions in through
 * updateUI. Each pick then reports the new color or typeface together with the position last
 * stored there, not the index just tapped.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.GradualColorAdapter;
import com.ralraro.imageeditking.adapter.StyleAdapter;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.TextStyleBean;
import com.ralraro.imageeditking.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字编辑弹窗
 * */
public class TextPopupWindow extends PopupWindow {
    private final LayoutInflater minflater;
    private View mView;
    /**
     * Must be set before any list item is tapped, because both pick handlers call it without a
     * null check.
     */
    private OnChangeListener onChangeListener;
    RecyclerView rlColor;
    RecyclerView rlStytle;
    private TextView tvColor,tvStytle;
    /**
     * Same 23-entry palette as TextEditPopupWindow, with white at index 0.
     */
    List<ColorBean> colorList = new ArrayList<>();
    List<TextStyleBean> styleList = new ArrayList<>();
    private GradualColorAdapter colorAdapter;
    private StyleAdapter styleAdapter;
    /**
     * Last color index received from updateUI while isTextColor is true; it starts at 0 and is
     * returned with each color pick.
     */
    int oldPosition = 0;
    /**
     * Last style index received from updateUI while isTextColor is false; it is returned with each
     * style pick.
     */
    int oldStylePosition = 0;
    /**
     * Decides which of the two positions updateUI records. It flips when a tab click switches the
     * lists.
     */
    boolean isTextColor = true;
    private Activity mActivity;

    public TextPopupWindow(Activity activity){
        this.mActivity = activity;
        minflater = activity.getLayoutInflater() ;
        init();
    }
    private void init(){
        mView = minflater.inflate(R.layout.pop_text, null);
        rlColor = mView.findViewById(R.id.rl_color);
        rlStytle = mView.findViewById(R.id.rl_stytle);
        tvColor = mView.findViewById(R.id.tv_color);
        tvStytle = mView.findViewById(R.id.tv_style);
        ImageView ivDown = mView.findViewById(R.id.iv_down);
        // initPop runs first so the content view and size are set before the lists are filled; the
        // lists need rlColor and rlStytle, which are found above.
        initPop();
        initColorList();
        initStyleList();
        // The arrow only dismisses, without calling any callback.
        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvStytle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlColor.getVisibility() == View.VISIBLE) {
                    rlColor.setVisibility(View.GONE);
                    rlStytle.setVisibility(View.VISIBLE);
                    tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                    tvColor.setBackgroundColor(mActivity.getResources().getColor(R.color.color_313131));
                    tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                    tvStytle.setBackgroundColor(mActivity.getResources().getColor(R.color.color_242424));
                    // Flips only when the swap actually happens, so a second tap on the already
                    // active tab leaves isTextColor unchanged.
                    isTextColor = !isTextColor;
                }
            }
        });

        tvColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlStytle.getVisibility() == View.VISIBLE) {
                    rlStytle.setVisibility(View.GONE);
                    rlColor.setVisibility(View.VISIBLE);
                    tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                    tvColor.setBackgroundColor(mActivity.getResources().getColor(R.color.color_242424));
                    tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                    tvStytle.setBackgroundColor(mActivity.getResources().getColor(R.color.color_313131));
                    // Keeps isTextColor in step with the visible list, given that it starts true
                    // with the color list showing.
                    isTextColor = !isTextColor;
                }
            }
        });
    }
    private void initPop(){
        setContentView(mView);                              // 设置View
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);      // 设置宽高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Neither focusable nor outside-touchable, so touches outside the panel and key events
        // still reach the activity while it is open.
        setFocusable(false);//控制整个popupwindow的焦点
        setOutsideTouchable(false);// 触摸popupwindow以外的区域事件

        update();

        setAnimationStyle(R.style.PopAnimation);  // 设置动画
    }
    private void initStyleList() {
        styleList.add(new TextStyleBean(""));
        styleList.add(new TextStyleBean("fonts/textstyle5.ttf"));
        styleList.add(new TextStyleBean("fonts/textstyle4.otf"));
        styleList.add(new TextStyleBean("fonts/textstyle7.ttf"));

        for (int i = 0; i < styleList.size(); i++) {
            if (i == 0) {
                styleList.get(i).setName("默认");
            }else {
                Typeface face = Typeface.createFromAsset(mActivity.getAssets(), styleList.get(i).getStylePath());
                styleList.get(i).setTypeface(face);
                styleList.get(i).setName("字体");
            }
        }
        // The selection starts at index 1 in the adapter only; unlike TextEditPopupWindow, no
        // typeface is sent anywhere during setup.
        styleAdapter = new StyleAdapter(mActivity);
        styleAdapter.setSelection(1);
        rlStytle.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rlStytle.setAdapter(styleAdapter);

        styleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                styleAdapter.setSelection(position);
                styleAdapter.notifyDataSetChanged();
                // Example: after updateUI(5, 2) with the style tab active, tapping index 3 sends
                // index 3's typeface with oldStylePosition 2.
                onChangeListener.OnSytleChangeListener(styleList.get(position).getTypeface(),oldStylePosition);
            }
        });
        styleAdapter.setNewData(styleList);

    }
    private void initColorList() {
        colorList.add(new ColorBean(R.color.color_white));
        colorList.add(new ColorBean(R.color.color_black));
        colorList.add(new ColorBean(R.color.color_7F7F7F));
        colorList.add(new ColorBean(R.color.color_F95050));
        colorList.add(new ColorBean(R.color.color_FFC300));
        colorList.add(new ColorBean(R.color.color_08C060));
        colorList.add(new ColorBean(R.color.color_10AEFF));
        colorList.add(new ColorBean(R.color.color_6366EF));
        colorList.add(new ColorBean(R.color.color_5F4239));
        colorList.add(new ColorBean(R.color.color_82634F));
        colorList.add(new ColorBean(R.color.color_6C3B4C));
        colorList.add(new ColorBean(R.color.color_0F2446));
        colorList.add(new ColorBean(R.color.color_B79E87));
        colorList.add(new ColorBean(R.color.color_F8D4BA));
        colorList.add(new ColorBean(R.color.color_E8DFFC));
        colorList.add(new ColorBean(R.color.color_EF87B8));
        colorList.add(new ColorBean(R.color.color_E6FED9));
        colorList.add(new ColorBean(R.color.color_566EB4));
        colorList.add(new ColorBean(R.color.color_F9FFC2));
        colorList.add(new ColorBean(R.color.color_E6BB57));
        colorList.add(new ColorBean(R.color.color_E60012));
        colorList.add(new ColorBean(R.color.color_FFF100));
        colorList.add(new ColorBean(R.color.color_22AC38));
        colorAdapter = new GradualColorAdapter(colorList);
        rlColor.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rlColor.setAdapter(colorAdapter);

        colorAdapter.setOnCheckBoxListener(new GradualColorAdapter.OnCheckBoxListener() {
            @Override
            public void OnColorCheckListener(int color, int position) {
                // Sends the adapter's color for the tapped item with oldPosition, not the tapped
                // index; for example, after updateUI(4, 0) on the color tab, picking index 7
                // reports the color for color_6366EF together with 4.
                onChangeListener.OnColorChangeListener(color,oldPosition);
            }
        });

    }

    /**
     * Stores only the position that matches the active tab. Color mode stores position and shows
     * the color list; style mode stores sytlePosition and hides the color list. The other argument
     * is ignored.
     */
    public void updateUI(int position,int sytlePosition){
        LogUtils.log("position"+position+"sytlePosition"+sytlePosition);
        if(isTextColor){
            rlColor.setVisibility(View.VISIBLE);
            oldPosition =  position;

        }else {
            oldStylePosition = sytlePosition;
            rlColor.setVisibility(View.GONE);
        }


    }
    /**
     * Sets the alpha of the activity's whole window: 1 is opaque and lower values dim it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp;
        mActivity.getWindowManager();
        lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;

    }

    /**
     * Both methods receive the new choice first and the stored previous position second.
     */
    public interface OnChangeListener{
        void OnColorChangeListener(int color, int oldPosition);
        void OnSytleChangeListener(Typeface typeface, int oldStylePosition);
    }

}
