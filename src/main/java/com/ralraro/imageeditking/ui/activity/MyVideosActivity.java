/*
 * Shows the videos found under Constans.ROOT_PATH in a three-column grid. getDatas scans that
 * folder on a LocalVideoThread and posts the result to the adapter on the UI thread. tvRight
 * switches the adapter's edit mode, in which taps toggle each item's selection. delete removes the
 * selected files and keeps in the list only the items that were not deleted.
 */
package com.ralraro.imageeditking.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.MyVideosAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.toolthread.LocalVideoThread;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品：编辑器保存在 ROOT_PATH 下的作品，编辑模式下可多选删除
 */
public class MyVideosActivity extends BaseActivity {
    private MyVideosAdapter myVideosAdapter;
    private TextView tvRight;
    private TextView tvDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_videos;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvRight = findViewById(R.id.tv_right);
        tvDelete = findViewById(R.id.tv_delete);
        // myVideosAdapter is created further down in this method, before any tap can reach this
        // listener.
        tvRight.setOnClickListener(v -> setEdit(!myVideosAdapter.isEdit()));
        tvDelete.setOnClickListener(v -> delete());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        myVideosAdapter = new MyVideosAdapter(mActivity);
        recyclerview.setAdapter(myVideosAdapter);
        myVideosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode a tap does nothing; inside it flips the item's flag and
                // redraws only that row.
                if (myVideosAdapter.isEdit()) {
                    VideoInfo info = myVideosAdapter.getData().get(position);
                    info.setSelect(!info.isSelect());
                    myVideosAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected void getDatas() {
        LocalVideoThread thread = new LocalVideoThread(Constans.ROOT_PATH);
        thread.setLocalVideoInfoCompeletListener(new LocalVideoThread.LocalVideoInfoCompeletListener() {
            @Override
            public void onComeleted(List<VideoInfo> videoInfoList) {
                // The callback runs on the scanning thread. The list is copied there, so the
                // adapter gets a list of its own rather than the thread's.
                List<VideoInfo> list = new ArrayList<>(videoInfoList);
                // The adapter is only touched on the UI thread.
                runOnUiThread(() -> myVideosAdapter.setNewData(list));
            }
        });
        thread.start();
    }

    private void setEdit(boolean edit) {
        // Selections are cleared both when entering and when leaving edit mode, so each session
        // starts with nothing selected.
        for (VideoInfo info : myVideosAdapter.getData()) {
            info.setSelect(false);
        }
        myVideosAdapter.setEdit(edit);
        tvRight.setText(edit ? "取消" : "编辑");
        tvDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        myVideosAdapter.notifyDataSetChanged();
    }

    private void delete() {
        List<VideoInfo> left = new ArrayList<>();
        for (VideoInfo info : myVideosAdapter.getData()) {
            // Because of the short-circuit, FileUtils.delete runs only for selected items. An item
            // stays if it was not selected or if its file could not be deleted. Example: with
            // items a, b, c and only b selected and deleted, the list becomes [a, c].
            if (!info.isSelect() || !FileUtils.delete(info.getPath())) {
                left.add(info);
            }
        }
        myVideosAdapter.setNewData(left);
        // Leaving edit mode also clears the flag on any selected item whose file failed to delete.
        setEdit(false);
    }
}
