/*
 * Shows a ranked list of templates: initView sets up an empty HotLayoutAdapter in a two-column
 * staggered grid, and getDatas asks the server for the top 50 and fills the adapter. Tapping a
 * card passes that card's LayoutBean as "layoutBean" to PosterEditActivity. A "tohome" broadcast
 * closes the screen; its receiver is registered in initView and unregistered in onDestroy.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.HotLayoutAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;

import java.util.List;

/**
 * 人气榜: the most used templates, in rank order, in a two-column staggered grid. A tap opens
 * PosterEditActivity, as on the home screen's hot grid.
 */
public class HotRankActivity extends BaseActivity {
    /**
     * Created in initView; getDatas depends on it already existing, since its reply calls
     * setNewData on it.
     */
    HotLayoutAdapter hotLayoutAdapter;

    /** Closes this screen when the save screen's 首页 sends "tohome", as SuperGridActivity does. */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_rank;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        // Starts with no data; cards appear only once the rank request succeeds.
        hotLayoutAdapter = new HotLayoutAdapter(mActivity, null);
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setAdapter(hotLayoutAdapter);
        // position indexes the adapter's current data, so the LayoutBean sent is the one on the
        // tapped card.
        hotLayoutAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, PosterEditActivity.class);
            intent.putExtra("layoutBean", hotLayoutAdapter.getData().get(position));
            startActivity(intent);
        });
        registerReceiver(broadcastReceiver, new IntentFilter("tohome"));
    }

    @Override
    protected void getDatas() {
        showLoadingDialog("加载中...");
        // Asks for 50 entries; each of the three outcomes hides the loading dialog. On no data or
        // failure the grid stays empty and the user sees no message.
        ApiManager.getInstance().getHotRank(50, new ResponeListener<List<LayoutBean>>() {
            @Override
            public void onSuccess(List<LayoutBean> result) {
                hideLoadingDialog();
                hotLayoutAdapter.setNewData(result);
            }

            @Override
            public void onNoData(String message) {
                hideLoadingDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
