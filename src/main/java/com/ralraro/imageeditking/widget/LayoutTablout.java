/*
 * A TabLayout whose tabs show only an icon from a WhBean list, inflated from item_tab_layout.
 * setTitle keeps the list and appends one tab per bean. The selection listener from init reads the
 * bean at the tab's position to switch between the normal and selected icon. removeTitle drops a
 * bean and its tab together, so list indexes keep matching tab positions.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.WhBean;

import java.util.ArrayList;
import java.util.List;

/**
 * tab切换
 */
public class LayoutTablout extends TabLayout {
    private Context mContext;

    private List<WhBean> titles;

    public LayoutTablout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public LayoutTablout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public LayoutTablout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        titles = new ArrayList<>();
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab)).setImageResource(titles.get(tab.getPosition()).getIconSelectedResourse());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab)).setImageResource(titles.get(tab.getPosition()).getIconResourse());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 设置标题
     *
     * @param titles
     */

    public void setTitle(List<WhBean> titles) {
        // Set before the first addTab, which selects the first tab and fires onTabSelected against
        // this list.
        this.titles = titles;
        for (WhBean WhBean : titles) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.item_tab_layout);
            if (tab.getCustomView() != null) {
                ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab)).setImageResource(WhBean.getIconResourse());
            }

            addTab(tab);
        }
    }

    /**
     * 删除标题
     * @param position
     */
    public void removeTitle(int position) {
        // The list shrinks first, so if removing the tab moves the selection, the listener reads
        // beans at the shifted positions. An out-of-range position throws from List.remove before
        // any tab is touched.
        titles.remove(position);
        this.removeTabAt(position);
    }



}
