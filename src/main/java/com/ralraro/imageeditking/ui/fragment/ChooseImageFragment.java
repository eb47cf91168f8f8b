/*
 * Lists the device's images from MediaStore in a four-column grid and reports taps to the hosting
 * ChooseVideoActiviy. bindview builds the adapter and its footer. loadData then queries on a
 * worker thread and hands the result to the adapter on the UI thread. Items are VideoInfo objects
 * with the image flag set, and ChooseVideoFragment uses the same adapter. deleteChoose lets the
 * activity clear a selection made here.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.ChooseVideoAdapter;
import com.ralraro.imageeditking.base.BaseFragment;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.ui.activity.ChooseVideoActiviy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseImageFragment extends BaseFragment implements ChooseVideoAdapter.OnItemClickListener {


    @BindView(R.id.rv)
    RecyclerView recyclerView;
    ChooseVideoAdapter chooseVideoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_video;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindview() {
        // Must run before loadData and deleteChoose, which both use this adapter; deleteChoose
        // returns early while it is still null.
        chooseVideoAdapter = new ChooseVideoAdapter(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(chooseVideoAdapter);
        chooseVideoAdapter.setOnItemClickListener(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        View view = View.inflate(getContext(), R.layout.layout_foot_image, null);
        chooseVideoAdapter.addFooterView(view);
    }

    @Override
    protected void loadData() {
        // Querying off the main thread keeps a large gallery from blocking the UI. The checks
        // afterward skip delivery when the fragment has lost its activity or the activity is
        // finishing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<VideoInfo> videoList = getVideoList(getContext());
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chooseVideoAdapter.setNewData(videoList);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null when there is no context or the resolver gives no cursor. Otherwise it returns
     * a list, possibly empty, ordered newest first.
     */
    public List<VideoInfo> getVideoList(Context context) {
        Cursor rs;
        if (context == null) {
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // A null projection returns every column, and the sort clause orders rows by DATE_ADDED,
        // descending.
        rs = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (rs == null) {
            return null;
        }
        List<VideoInfo> videoList = new ArrayList<>();
        while (rs.moveToNext()) {
            int _ID = rs.getInt(rs.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            String title = rs.getString(rs.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE));
            String uri = rs.getString(rs.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            float width = rs.getFloat(rs.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
            float height = rs.getFloat(rs.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
            // Rows whose stored path no longer exists on disk, or whose file has zero length, are
            // skipped, so the list can be shorter than the cursor.
            File file = new File(uri);
            boolean exists = file.exists();
            if (exists) {
                long length = file.length();
                if (length > 0) {
                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.setTitle(title);
                    videoInfo.setPath(uri);
                    videoInfo.setVideoHeight(height);
                    videoInfo.setVideoWidth(width);
                    videoInfo.setIsImage(true);
                    videoList.add(videoInfo);
                }
            }
        }
        rs.close();
        return videoList;
    }

    @Override
    public void OnItemClickListener(View view, int position) {
        // Positions at or beyond the loaded items, such as the footer row placed after them, are
        // ignored before getItem is called.
        if (position >= chooseVideoAdapter.getData().size()) {
            return;
        }
        ((ChooseVideoActiviy) getActivity()).addSelectedVideo(chooseVideoAdapter.getItem(position));
        chooseVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the selected flag on the first item whose path equals the given one, then redraws all
     * cells. video and its path must be non-null.
     */
    public void deleteChoose(VideoInfo video) {
        if (chooseVideoAdapter == null) {
            return;
        }
        List<VideoInfo> data = chooseVideoAdapter.getData();
        for (VideoInfo item : data) {
            if (video.getPath().equals(item.getPath())) {
                item.setSelect(false);
                break;
            }
        }
        chooseVideoAdapter.notifyDataSetChanged();
    }
}
