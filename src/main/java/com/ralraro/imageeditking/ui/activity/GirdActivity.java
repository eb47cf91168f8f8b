/*
 * Hosts a two-tab collage picker: initView builds one HotLayoutFragment per title, passing the tab
 * index as "intent_data" and the title as "Title", puts the fragments in a ViewPager and ties the
 * tab strip to it. A receiver registered in initView and unregistered in onDestroy finishes the
 * screen on the "tohome" broadcast.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.ViewPagerFragmentAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.ui.fragment.HotLayoutFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 多格拼图: two HotLayoutFragment tabs, "标准拼" (intent_data 0, local grid layouts) and "趣味拼"
 * (intent_data 1, server posters).
 */
public class GirdActivity extends BaseActivity {

    /** Closes this screen when the save screen's 首页 sends "tohome", as SuperGridActivity does. */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gird;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The back arrow only finishes; no result is set for the caller.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The order of this list sets both the tab order and the "intent_data" each fragment
        // receives: index 0 goes to the first title, 1 to the second.
        List<String> titles = Arrays.asList("标准拼", "趣味拼");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_data", i);
            bundle.putString("Title", titles.get(i));
            HotLayoutFragment fragment = new HotLayoutFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Titles and fragments go to the adapter as parallel lists, so they must keep the same
        // length and order.
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // Registered here and unregistered in onDestroy; the pair must stay matched, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(broadcastReceiver, new IntentFilter("tohome"));
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
