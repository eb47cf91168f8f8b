/*
 * Runs the search screen. A keyword from the box, the keyboard action or a tapped history tag goes
 * through search, which records it in the shared-preferences history and opens the results page
 * with the keyword and the same hot list. The history is a JSON array stored under
 * "searchHistory", and onResume reads it back and redraws it each time, so tags added here or on
 * the results page appear when the user returns. Hot templates fill a two-column staggered grid,
 * and tapping one opens the poster editor for that template.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.HotLayoutAdapter;
import com.ralraro.imageeditking.adapter.SearchHistoryAdpater;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.SearchHistoryBean;
import com.ralraro.imageeditking.utils.SPUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Search entry: a keyword box, the search history as tags and the hot templates passed in as
 * "hot_template". A keyword or a history tag opens SearchResultActivity.
 */
public class SearchActivity extends BaseActivity {
    EditText edtSearch;
    TagFlowLayout flowHistory;
    HotLayoutAdapter hotLayoutAdapter;
    List<LayoutBean> hotList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        // Unchecked cast of the serializable extra. If the extra is absent, hotList is null, and
        // that null goes to both the adapter and the results page.
        hotList = (List<LayoutBean>) getIntent().getSerializableExtra("hot_template");
    }

    @Override
    protected void initView() {
        edtSearch = findViewById(R.id.edt_search);
        flowHistory = findViewById(R.id.flow_history);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search(edtSearch.getText().toString().trim()));
        // Every editor action runs the search, not only the search key. Returning true marks the
        // action as handled.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            search(edtSearch.getText().toString().trim());
            return true;
        });
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        hotLayoutAdapter = new HotLayoutAdapter(mActivity, hotList);
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setAdapter(hotLayoutAdapter);
        hotLayoutAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, PosterEditActivity.class);
            // Reads the template from the adapter's current data at the tapped position, so it
            // matches what the grid shows.
            intent.putExtra("layoutBean", hotLayoutAdapter.getData().get(position));
            startActivity(intent);
        });
    }

    @Override
    protected void getDatas() {

    }

    /**
     * SearchResultActivity adds to the history, so it is read again each time this screen shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String json = SPUtil.get(mActivity, "searchHistory", "").toString();
        List<SearchHistoryBean> historyList = TextUtils.isEmpty(json) ? new ArrayList<>() : JSON.parseArray(json, SearchHistoryBean.class);
        // A new adapter is built on each resume, so the tags mirror the stored list, with the
        // newest entry first.
        SearchHistoryAdpater historyAdpater = new SearchHistoryAdpater(mActivity, historyList);
        historyAdpater.setOnClick(item -> search(item.getHistory()));
        flowHistory.setAdapter(historyAdpater);
    }

    /**
     * Callers trim the input first, so empty or all-space input does nothing: no history entry and
     * no navigation.
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Saved to the history as SearchResultActivity.setSearchHistory saves its own searches.
        String json = SPUtil.get(mActivity, "searchHistory", "").toString();
        List<SearchHistoryBean> historyList = TextUtils.isEmpty(json) ? new ArrayList<>() : JSON.parseArray(json, SearchHistoryBean.class);
        // Duplicates are neither added nor moved. With history [cat, dog], searching dog keeps
        // [cat, dog], while searching sun stores [sun, cat, dog]. No length limit is applied here.
        if (!containsHistory(historyList, keyword)) {
            SearchHistoryBean history = new SearchHistoryBean();
            history.setHistory(keyword);
            historyList.add(0, history);
            SPUtil.put(mActivity, "searchHistory", JSON.toJSONString(historyList));
        }
        Intent intent = new Intent(mActivity, SearchResultActivity.class);
        intent.putExtra("intent_key", keyword);
        // hotList came from getSerializableExtra, so the cast holds, and the results page gets the
        // same list.
        intent.putExtra("hot_template", (Serializable) hotList);
        startActivity(intent);
    }

    /**
     * Uses an exact, case-sensitive match. An entry with null text never matches, because keyword
     * is the receiver of equals.
     */
    private boolean containsHistory(List<SearchHistoryBean> historyList, String keyword) {
        for (SearchHistoryBean bean : historyList) {
            if (keyword.equals(bean.getHistory())) {
                return true;
            }
        }
        return false;
    }
}
