/*
 * Lists the poster templates of one category in a two-column staggered grid, ten at a time.
 * initData turns the "type" extra into cid and isHot. getDatas asks for page pageNum with those
 * values, appends the result to the list shared with the adapter and updates the adapter's
 * load-more state. Scrolling to the end calls getDatas again for the next page. A tap checks login
 * and storage permission before opening PosterEditActivity, and a "tohome" broadcast closes the
 * screen.
 */
package com.ralraro.imageeditking.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.PosterAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报分类列表: the templates of one category ("type" = cid, -1 or absent for all), paged, in a
 * two-column staggered grid. A tap opens PosterEditActivity after login and storage permission.
 */
public class PosterActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    PosterAdapter posterAdapter;
    List<LayoutBean> list = new ArrayList<>();
    String title;
    /**
     * Stays -1 when the intent has no "type"; it is sent as the category id.
     */
    int cid = -1;
    // The "热门" entry (type "-1") lists the hot templates, "海报" (no type) all of them.
    int isHot;
    /**
     * The next page to ask for. It starts at 1 and grows by one after each successful response,
     * including an empty one.
     */
    int pageNum = 1;

    /** Closes this screen when the save screen's 首页 sends "tohome", as SuperGridActivity does. */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            String type = bundle.getString("type");
            if (!TextUtils.isEmpty(type)) {
                // Integer.parseInt throws on a type that is not a number.
                cid = Integer.parseInt(type);
                // Example: type "5" gives cid 5 and isHot 0; "-1" gives cid -1 and isHot 1; no
                // type leaves cid -1 and isHot 0.
                isHot = cid == -1 ? 1 : 0;
            }
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        // The adapter holds the same list that getDatas appends to, so notifyDataSetChanged is
        // enough to show new pages.
        posterAdapter = new PosterAdapter(mActivity, list);
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setAdapter(posterAdapter);
        posterAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserManager.getInstance().isLogin()) {
                startActivity(new Intent(mActivity, LoginActivity.class));
                return;
            }
            // As in SuperGridActivity: without storage permission the tap only asks for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
            Intent intent = new Intent(mActivity, PosterEditActivity.class);
            // The tapped position indexes the shared list directly, which matches what the adapter
            // shows.
            intent.putExtra("layoutBean", list.get(position));
            intent.putExtra("Title", title);
            startActivity(intent);
        });
        // When the grid nears its end, the adapter calls onLoadMoreRequested, which fetches the
        // next page.
        posterAdapter.setOnLoadMoreListener(this, recyclerview);
        posterAdapter.setLoadMoreView(new CustomLoadMoreView());
        registerReceiver(broadcastReceiver, new IntentFilter("tohome"));
    }

    @Override
    protected void getDatas() {
        // Pages hold 10 templates. The response decides whether the load-more footer completes,
        // ends or fails.
        ApiManager.getInstance().getTemplateListCid(cid, pageNum, 10, isHot, new ResponeListener<List<LayoutBean>>() {
            @Override
            public void onSuccess(List<LayoutBean> result) {
                pageNum++;
                // A non-empty page is appended and the footer reset for more; an empty or null
                // page marks the end.
                if (result != null && result.size() > 0) {
                    list.addAll(result);
                    posterAdapter.notifyDataSetChanged();
                    posterAdapter.loadMoreComplete();
                } else {
                    posterAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onNoData(String message) {
                posterAdapter.loadMoreEnd();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // pageNum is not increased on failure, so a retry from the failed footer asks for
                // the same page again.
                showToast(errorMsg);
                posterAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(broadcastReceiver);
    }
}
