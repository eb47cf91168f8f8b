/*
 * Turns a list of strings into tabs that each use a custom layout with a text view and an
 * indicator image. A selection listener added at construction restyles tabs as the selection
 * changes. The selected tab gets bold 18-size text and the indicator drawable. The unselected tab
 * goes back to plain 16-size text with no indicator.
 */
package com.ralraro.imageeditking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralraro.imageeditking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频或图片的tab布局
 *
 */
public class ChooseVideoTablout extends TabLayout {

    private List<String> titles;
    private Context mContext;

    public ChooseVideoTablout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ChooseVideoTablout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ChooseVideoTablout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }


    private void init(){
        titles = new ArrayList<>();

        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs without a custom view have no text or indicator to restyle, so they are
                // skipped.
                if(tab==null||tab.getCustomView()==null){
                    return;
                }
                // The tab_text and tab_indicator views come from item_tab_choose_video; other
                // custom layouts would leave these lookups null.
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.getPaint().setFakeBoldText(true);
                textView.setTextSize(18);

                ImageView ivIndicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                ivIndicator.setBackgroundResource(R.drawable.tablayout_item_indicator);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if(tab==null||tab.getCustomView()==null){
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.getPaint().setFakeBoldText(false);
                textView.setTextSize(16);

                ImageView ivIndicator = tab.getCustomView().findViewById(R.id.tab_indicator);
                // Resource id 0 removes the indicator background.
                ivIndicator.setBackgroundResource(0);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }


    /**
     * 设置标题
     */
    public void setTitle(List<String> titles){
        // Tabs are appended to any that already exist, so calling this twice adds duplicate tabs.
        this.titles = titles;
        for(String title:titles){
            Tab tab = newTab();
            // The custom view is set before addTab, so the selection listener can find tab_text
            // and tab_indicator when the first tab is auto-selected.
            tab.setCustomView(R.layout.item_tab_choose_video);
            if(tab.getCustomView()!=null){
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setText(title);
            }

            addTab(tab);
        }
    }

    /**
     * Removes only the tab; the stored titles list keeps its entry.
     */
    public void removeTitle(int position){
        removeTabAt(position);
    }

}
