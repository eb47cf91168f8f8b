/*
 * A TabLayout that shows text tabs inflated from item_tab_music, one per CategoryBean name.
 * setTitle stores the list and appends the tabs. The selection listener from init restyles only
 * the tab's own views and never reads the stored list. A selected tab gets bold 16 sp text and the
 * shape_red_c2 indicator; an unselected tab goes back to regular 14 sp text with no indicator
 * background.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * tab切换
 */
public class MusicTablout extends TabLayout {
    private Context mContext;

    /**
     * Kept by setTitle but not read by the listener or by removeTitle.
     */
    private List<CategoryBean> titles;

    public MusicTablout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MusicTablout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MusicTablout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        titles = new ArrayList<>();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView mTextView = tab.getCustomView().findViewById(R.id.tab_text);
                    // Fake bold thickens the strokes through the paint, so no bold typeface is
                    // needed.
                    mTextView.getPaint().setFakeBoldText(true);
                    mTextView.setTextSize(16);
                    mTextView.setTextColor(getResources().getColor(R.color.color_202124));
                    ((ImageView) tab.getCustomView().findViewById(R.id.tab_indicator)).setBackgroundResource(R.drawable.shape_red_c2);

                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab != null && tab.getCustomView() != null) {

                    TextView mTextView = tab.getCustomView().findViewById(R.id.tab_text);
                    // The color is the same in both states, so size, weight and the indicator
                    // carry the selection, and background resource 0 removes the indicator
                    // drawable.
                    mTextView.setTextColor(getResources().getColor(R.color.color_202124));
                    // The single-argument setTextSize is in sp.
                    mTextView.setTextSize(14);
                    mTextView.getPaint().setFakeBoldText(false);
                    ((ImageView) tab.getCustomView().findViewById(R.id.tab_indicator)).setBackgroundResource(0);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }


    /**
     * 设置标题
     *
     * @param titles
     */

    public void setTitle(List<CategoryBean> titles) {
        this.titles = titles;
        // Tabs are appended to the existing ones. The first tab added to an empty layout is
        // selected at once, so it gets the selected style.
        for (CategoryBean categoryBean : titles) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.item_tab_music);
            if (tab.getCustomView() != null) {
                TextView mTextView = tab.getCustomView().findViewById(R.id.tab_text);
                mTextView.setText(categoryBean.getName());
            }
            addTab(tab);
        }
    }

    /**
     * 删除标题
     * @param position
     */
    public void removeTitle(int position) {
        // Only the tab is removed; titles keeps its entry.
        this.removeTabAt(position);
    }



}
