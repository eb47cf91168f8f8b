/*
 * Full-screen text-input popup over a blurred snapshot of the caller's layout, with a color list
 * and a font list that restyle the EditText directly. The constructor inflates the layout and
 * calls updateUi. updateUi snapshots the given LinearLayout, blurs it on a worker thread, sets it
 * as the backdrop and then opens the keyboard. The color and style lists write the chosen color
 * resource, color index, typeface and style index into fields. The complete button passes these
 * and the trimmed text to the OnCompleteListener. Calling updateUi again preloads text and
 * rebuilds the backdrop.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.GradualColorAdapter;
import com.ralraro.imageeditking.adapter.StyleAdapter;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.TextStyleBean;
import com.ralraro.imageeditking.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.qiujuer.genius.blur.StackBlur;

/**
 * 文字添加
 * */
public class TextEditPopupWindow extends PopupWindow {
    /**
     * Used by the keyboard calls, both list listeners and the complete handler; it must be found
     * before updateUi runs in init.
     */
    EditText editText;
    ImageView ivBg;
    /**
     * Layout supplied by the caller; only its drawing cache is read, to build the blurred
     * backdrop.
     */
    LinearLayout layMain;
    RecyclerView rlColor;
    RecyclerView rlStytle;
    private TextView tvColor,tvStytle;
    /**
     * Fixed palette of 23 color resources with white at index 0; positions reported by the color
     * adapter index into this list.
     */
    List<ColorBean> colorList = new ArrayList<>();
    /**
     * Four styles: index 0 only gets a name and no loaded typeface, while indices 1 to 3 load font
     * assets.
     */
    List<TextStyleBean> styleList = new ArrayList<>();
    private GradualColorAdapter colorAdapter;
    private StyleAdapter styleAdapter;
    /**
     * Starts at 0, which matches the white default in txtColor.
     */
    private int colorPosition;//颜色选择的是第几个颜色
    /**
     * Set to 1 in initStyleList, so a popup where no style is tapped reports the first loaded
     * font.
     */
    private int stylePosition;//字体选择的是第几个样式
    private Activity mActivity;
    /**
     * Holds a color resource id, not an ARGB value; it is resolved through getResources().getColor
     * when applied and passed to the listener as the id.
     */
    private int txtColor = R.color.color_white;//默认颜色
    private View mView;
    private final LayoutInflater minflater;
    /**
     * Optional; the complete handler checks it for null before calling it.
     */
    private OnCompleteListener onCompleteListener;

    /**
     * init snapshots linearLayout immediately through updateUi, so the layout needs to have been
     * drawn before this constructor runs.
     */
    public TextEditPopupWindow(Activity activity, LinearLayout linearLayout){
        this.mActivity = activity;
        minflater = activity.getLayoutInflater();
        this.layMain = linearLayout;
        init();
    }

    private void init(){
        mView = minflater.inflate(R.layout.pop_text_edit,null);
        ivBg = mView.findViewById(R.id.iv_bg);
        // Sizes the backdrop image to the full screen in pixels so the blurred snapshot covers the
        // whole popup.
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight();
        ivBg.setLayoutParams(layoutParams);

        editText = mView.findViewById(R.id.edt_input);
        TextView tvComplete = mView.findViewById(R.id.tv_complete);

        // Clears the field and starts the blur and the delayed keyboard request; it runs before
        // initBottView, so the starting typeface is applied afterwards.
        updateUi("");

        ImageView ivBack = mView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes without calling the listener, so the typed text is discarded.
                KeyboardUtils.hideSoftInput(editText);
                dismiss();
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(editText);
                // Empty text just closes. Whitespace-only text is not empty here, so it reaches
                // the listener and arrives as an empty string after trim.
                if (TextUtils.isEmpty(editText.getText())) {
                    dismiss();
                } else {
                    if (null != onCompleteListener)
                        onCompleteListener.OnComplete(editText.getText().toString().trim(),
                                editText.getTypeface(), txtColor, colorPosition, stylePosition);
                    dismiss();
                }
            }
        });
        // The lists are built only after editText has been found, because the initial style
        // selection applies a typeface to it.
        initBottView();

        //设置外部可点击
        this.setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable together with INPUT_METHOD_NEEDED lets the EditText receive the soft keyboard
        // inside the popup; ADJUST_PAN shifts the content rather than resizing it when the
        // keyboard opens.
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        update();
    }
    /**
     * Wires the two tabs that swap between the color and style lists. Each handler acts only when
     * the other list is visible, so a second tap on the active tab changes nothing.
     */
    private void initBottView() {
        rlColor = mView.findViewById(R.id.rl_color);
        rlStytle = mView.findViewById(R.id.rl_stytle);
        tvColor = mView.findViewById(R.id.tv_color);
        tvStytle = mView.findViewById(R.id.tv_style);

        initColorList();
        initStyleList();

        tvStytle.setOnClickListener(view -> {
            if (rlColor.getVisibility() == View.VISIBLE) {
                rlColor.setVisibility(View.GONE);
                rlStytle.setVisibility(View.VISIBLE);
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvColor.setBackgroundColor(mActivity.getResources().getColor(R.color.color_313131));
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                tvStytle.setBackgroundColor(mActivity.getResources().getColor(R.color.color_242424));
            }
        });

        tvColor.setOnClickListener(view -> {
            if (rlStytle.getVisibility() == View.VISIBLE) {
                rlStytle.setVisibility(View.GONE);
                rlColor.setVisibility(View.VISIBLE);
                tvColor.setTextColor(mActivity.getResources().getColor(R.color.color_A3F903));
                tvColor.setBackgroundColor(mActivity.getResources().getColor(R.color.color_242424));
                tvStytle.setTextColor(mActivity.getResources().getColor(R.color.color_C1C1C1));
                tvStytle.setBackgroundColor(mActivity.getResources().getColor(R.color.color_313131));
            }
        });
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
        // The adapter reports the picked color resource id and its index to the listener below.
        colorAdapter = new GradualColorAdapter(colorList);
        rlColor.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rlColor.setAdapter(colorAdapter);

        colorAdapter.setOnCheckBoxListener(new GradualColorAdapter.OnCheckBoxListener() {
            @Override
            public void OnColorCheckListener(int color, int position) {
               // Example: picking the fourth swatch sets txtColor to R.color.color_F95050 and
               // colorPosition to 3, and the EditText shows the resolved color at once.
               txtColor = color;
               colorPosition = position;
               editText.setTextColor(mActivity.getResources().getColor(color));
            }
        });

    }
    private void initStyleList() {
        // The empty path marks the default entry; the loop below never loads an asset for it.
        styleList.add(new TextStyleBean(""));
        styleList.add(new TextStyleBean("fonts/textstyle5.ttf"));
        styleList.add(new TextStyleBean("fonts/textstyle4.otf"));
        styleList.add(new TextStyleBean("fonts/textstyle7.ttf"));

        for (int i = 0; i < styleList.size(); i++) {
            if (i == 0) {
                styleList.get(i).setName("默认");
            }else {
                // Loads the font from app assets on the main thread; createFromAsset throws a
                // RuntimeException if the file is not found, so these paths must match the assets
                // folder.
                Typeface face = Typeface.createFromAsset(mActivity.getAssets(), styleList.get(i).getStylePath());
                styleList.get(i).setTypeface(face);
                styleList.get(i).setName("字体");
            }
        }
        // Index 1 is the starting font. The field, the EditText and the adapter selection are all
        // set to it so they agree before the user picks anything.
        stylePosition = 1;
        styleList.get(1).setSelect(true);
        editText.setTypeface(styleList.get(1).getTypeface());
        styleAdapter = new StyleAdapter(mActivity);
        styleAdapter.setSelection(1);
        rlStytle.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rlStytle.setAdapter(styleAdapter);

        styleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking index 0 applies whatever typeface that entry holds, which the loop above
                // never assigned.
                stylePosition = position;
                editText.setTypeface(styleList.get(position).getTypeface());
                // The full refresh redraws every row so both the old and the new selection update.
                styleAdapter.setSelection(position);
                styleAdapter.notifyDataSetChanged();
            }
        });
        // Data is supplied last, after the listener and the initial selection are in place.
        styleAdapter.setNewData(styleList);
    }

    /**
     * Preloads str and puts the cursor at its end; null or empty clears the field. Every call also
     * rebuilds the backdrop from the current state of layMain and requests the keyboard again.
     */
    public void updateUi(String str){
        LogUtils.log("str" + str);
        if(!TextUtils.isEmpty(str)){
            editText.setText(str);
            editText.setSelection(str.length());
        }else {
            editText.setText("");
        }
        // The snapshot is taken on the main thread and blurred off it. The image and the keyboard
        // request are posted back to the main thread.
        layMain.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(layMain.getDrawingCache()) ;
        layMain.setDrawingCacheEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap newBitmap = StackBlur.blur(bitmap, 60,
                        false);
                if (null != ivBg) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivBg.setImageBitmap(newBitmap);
                            // The keyboard is requested 500 ms after the backdrop is set, through
                            // ivBg.
                            ivBg.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    KeyboardUtils.showSoftInput(editText);
                                }
                            },500);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Without a listener, tapping complete only closes the popup and the text is not delivered.
     */
    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Receives the trimmed text, the EditText's current typeface, the color resource id, its
     * palette index and the style index.
     */
    public interface OnCompleteListener {
        void OnComplete(String txt, Typeface typeface, int textColor, int position, int stylePosition);
    }
}
