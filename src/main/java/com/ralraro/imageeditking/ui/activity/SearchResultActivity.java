/*
 * Shows templates found by a keyword search in a two-column staggered grid, and falls back to a
 * list of hot templates passed in the intent when a search finds nothing. The intent supplies the
 * starting keyword and the fallback list; initView builds the adapter, fills the search box and
 * runs the first search. Submitting from the keyboard or the search button stores the term in a
 * JSON history in shared preferences, then searches again. Tapping a template opens
 * PosterEditActivity, but on API 23 and up only once storage write permission is held. Otherwise
 * it requests the permission and shows an explanatory dialog, and a full grant creates the app's
 * directories.
 */
package com.ralraro.imageeditking.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.HotLayoutAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.SearchHistoryBean;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.SPUtil;
import com.ralraro.imageeditking.widget.dialog.PermissionTipDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    /**
     * Built with hotList, so the grid shows the fallback list until the first search responds.
     */
    HotLayoutAdapter hotLayoutAdapter;
    @BindView(R.id.lay_empty)
    LinearLayout layEmpty;
    /**
     * Keyword from the "intent_key" extra; it becomes the initial box text and the first query.
     */
    String searchStr;
    PermissionTipDialog permissionTipDialog;
    /**
     * Fallback list from the "hot_template" extra, shown again whenever a search returns no
     * results; null when the extra is absent.
     */
    List<LayoutBean> hotList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void getDatas() {

    }

    /**
     * initView reads both fields set here, so they must be filled before it runs.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            searchStr = intent.getStringExtra("intent_key");
            hotList= (List<LayoutBean>) intent.getSerializableExtra("hot_template");
        }
    }

    @Override
    protected void initView() {
        hotLayoutAdapter = new HotLayoutAdapter(mActivity, hotList);

        // Two columns that scroll vertically; items keep their own heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerview.setLayoutManager(layoutManager);
        // Keeps the grid out of nested scrolling with a scrolling parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(hotLayoutAdapter);
        hotLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断版本号是否大于23，非六点系统不需要重新自动处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Checks WRITE_EXTERNAL_STORAGE, whatever the variable name says.
                    boolean hasReadNetPermission = (PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    if (!hasReadNetPermission) {
                        // Request code 1; the tapped item is not opened after a grant, so the user
                        // must tap again.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showPermisssTipDialog("储存权限使用说明:\n用于选择照片、保存照片等场景");
                    } else {
                        // position indexes the adapter's current data, which is either the last
                        // search results or hotList.
                        LayoutBean item = hotLayoutAdapter.getData().get(position);
                        Intent intent = new Intent(mActivity, PosterEditActivity.class);
                        intent.putExtra("layoutBean", item);
                        startActivity(intent);
                    }
                } else {
                    // Below API 23 permissions are granted at install time, so the item opens
                    // directly.
                    LayoutBean item = hotLayoutAdapter.getData().get(position);
                    Intent intent = new Intent(mActivity, PosterEditActivity.class);
                    intent.putExtra("layoutBean", item);
                    startActivity(intent);
                }

            }
        });
        edtSearch.setText(searchStr);

        // Puts the cursor after the last character.
        edtSearch.setSelection(searchStr.length());
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same handling as the search button; returning true consumes every editor action,
                // even when the trimmed text is empty.
                String editSeacher = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(editSeacher)) {
                    SearchHistoryBean history = new SearchHistoryBean();
                    history.setHistory(editSeacher);
                    setSearchHistory(history);
                    search(editSeacher);
                }
                return true;
            }
        });
        // The initial keyword is searched but not added to history.
        search(searchStr);


    }

    /**
     * The dialog is created lazily and reused across calls; the tip text is set after show.
     */
    private void showPermisssTipDialog(String tip) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new PermissionTipDialog(mActivity);
        }
        permissionTipDialog.show();
        permissionTipDialog.setTvTip(tip);
    }

    /**
     * Always asks for page 1 with up to 50 items, and each response replaces the adapter data.
     */
    private void search(String keyword) {
        showLoadingDialog("搜索中...");
        ApiManager.getInstance().searchTemplateListCid(keyword, 1, 50, new ResponeListener<List<LayoutBean>>() {
            @Override
            public void onSuccess(List<LayoutBean> data) {
                hideLoadingDialog();
                // Both a null or empty list here and onNoData show the empty layout with the hot
                // list beneath it.
                if (data!=null&&data.size()>0){
                    layEmpty.setVisibility(View.GONE);
                    hotLayoutAdapter.setNewData(data);
                }else {
                    layEmpty.setVisibility(View.VISIBLE);
                    hotLayoutAdapter.setNewData(hotList);
                }
            }

            @Override
            public void onNoData(String errMsg) {
                hideLoadingDialog();
                layEmpty.setVisibility(View.VISIBLE);
                hotLayoutAdapter.setNewData(hotList);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failure only hides the loading dialog, leaving the grid and empty layout as
                // they were.
                hideLoadingDialog();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clears the text only; the results currently shown stay.
                edtSearch.setText("");
                break;
            case R.id.tv_search:
                String editSeacher = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(editSeacher)) {
                    SearchHistoryBean history = new SearchHistoryBean();
                    history.setHistory(editSeacher);
                    setSearchHistory(history);
                    search(editSeacher);
                }
                break;
        }
    }

    /**
     * History is one JSON array under "searchHistory", newest first, with no size limit. A term
     * that exactly matches an already stored term is skipped.
     */
    public void setSearchHistory(SearchHistoryBean history) {
        // Reads the stored array, with an empty string as the default when nothing is saved yet.
        String json = SPUtil.get(mActivity, "searchHistory", "").toString();

        // Matches the trimmed term exactly and case-sensitively: with "cat" stored, "Cat" is still
        // added.
        if (isInHistory(json, history.getHistory())) {
            return;
        }

        if (TextUtils.isEmpty(json)) {
            List<SearchHistoryBean> historyList = new ArrayList<>();
            // Index 0 keeps the newest term at the head of the list.
            historyList.add(0, history);

            String jsonStr = JSON.toJSONString(historyList);
            SPUtil.put(mActivity, "searchHistory", jsonStr);
        } else {
            List<SearchHistoryBean> historyList = JSON.parseArray(json, SearchHistoryBean.class);
            historyList.add(0, history);
            LogUtils.log("history" + history);
            String jsonStr = JSON.toJSONString(historyList);
            SPUtil.put(mActivity, "searchHistory", jsonStr);
        }

    }

    /**
     * Parses the whole stored array on each call; an empty string means no history, so the result
     * is false.
     */
    private boolean isInHistory(String json, String term) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        List<SearchHistoryBean> historyList = JSON.parseArray(json, SearchHistoryBean.class);
        for (SearchHistoryBean item : historyList) {
            if (term.equals(item.getHistory())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty array has no denied entry and returns true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked, so a full grant for any request creates the directories.
        if (hasAllPermissionsGranted(grantResults)) {

            createRootFilePath();
        }

        // The tip dialog closes whether or not the permission was granted.
        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
            permissionTipDialog.dismiss();
        }
    }

    /**
     * Each call creates a directory only if it is missing and leaves existing ones; the root comes
     * first.
     */
    private void createRootFilePath() {
        FileUtils.createOrExistsDir(Constans.ROOT_PATH);
        FileUtils.createOrExistsDir(Constans.PATH_MUSIC_FILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEOFILE_MY);
        FileUtils.createOrExistsDir(Constans.PATH_VIDEO_EDIT);
    }
}
