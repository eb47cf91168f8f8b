/*
 * A TabLayout whose tabs each inflate item_gird_tab and show an icon and a title taken from a
 * WhBean list. setTitle keeps the list and appends one tab per bean. The selection listener that
 * init installs looks the bean up again by tab position, swaps between its normal and selected
 * icon, recolors the title and paints the indicator. The list index must therefore match each
 * tab's position for as long as the tabs exist.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.WhBean;

import java.util.ArrayList;
import java.util.List;

/**
 * tab布局
 */
public class GirdTabLayout extends TabLayout {
    private Context mContext;
    /**
     * Read by tab position in the listener; it is an empty list until setTitle replaces it.
     */
    private List<WhBean> titles;

    public GirdTabLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public GirdTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public GirdTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        titles = new ArrayList<>();
        // Selection restyles the tab's own views in place. A selected tab gets color_A3F903 text
        // and indicator plus the selected icon; an unselected tab goes back to color_C1C1C1 text,
        // a black indicator and the normal icon.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = ((TextView) tab.getCustomView().findViewById(R.id.tab_text));
                    textView.setTextColor(getResources().getColor(R.color.color_A3F903));
                    ((ImageView) tab.getCustomView().findViewById(R.id.tab_indicator)).setBackgroundResource(R.color.color_A3F903);
                    ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab)).setImageResource(titles.get(tab.getPosition()).getIconSelectedResourse());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = ((TextView) tab.getCustomView().findViewById(R.id.tab_text));
                    textView.setTextColor(getResources().getColor(R.color.color_C1C1C1));
                    ((ImageView) tab.getCustomView().findViewById(R.id.tab_indicator)).setBackgroundResource(R.color.color_black);
                    ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab)).setImageResource(titles.get(tab.getPosition()).getIconResourse());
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
    public void setTitle(List<WhBean> titles) {
        // Assigned before any addTab, because adding the first tab to an empty TabLayout selects
        // it, which fires onTabSelected and reads titles by position.
        this.titles = titles;
        // Tabs are appended to whatever tabs already exist, so a second call adds more tabs
        // instead of replacing them.
        for (WhBean WhBean : titles) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.item_gird_tab);

            if (tab.getCustomView() != null) {
                ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab)).setImageResource(WhBean.getIconResourse());
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(WhBean.getTitle());
            }

            addTab(tab);
        }
    }


}
