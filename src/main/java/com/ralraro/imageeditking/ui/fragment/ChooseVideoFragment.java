/*
 * Loads the device's videos from MediaStore and shows them in a four-column grid for
 * ChooseVideoActiviy. bindview sets up the adapter, and loadData reads the cursor on a worker
 * thread and posts the list to the UI thread. Taps go to the activity, and deleteChoose clears a
 * selection by path. Each kept row gets a readable duration string along with its length in
 * milliseconds.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.ChooseVideoAdapter;
import com.ralraro.imageeditking.base.BaseFragment;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.ui.activity.ChooseVideoActiviy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ChooseVideoFragment extends BaseFragment implements ChooseVideoAdapter.OnItemClickListener {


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
        // loadData and deleteChoose both depend on this adapter existing.
        chooseVideoAdapter = new ChooseVideoAdapter(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(chooseVideoAdapter);
        chooseVideoAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void loadData() {
        // The query runs off the main thread. Only a missing activity stops delivery, so the list
        // is still posted while the activity is finishing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<VideoInfo> videoList = getVideoList(getContext());
                if (getActivity() == null) {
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
     * Returns null when the context is missing or the resolver gives no cursor; otherwise rows
     * come newest first by DATE_ADDED.
     */
    public List<VideoInfo> getVideoList(Context context) {
        Cursor rs;
        if (context == null){
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        rs = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null,
                null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if(rs == null){
            return null;
        }
        List<VideoInfo> videoList = new ArrayList<>();
        while (rs.moveToNext()) {
            // getColumnIndexOrThrow throws when a column is absent, so every column named here
            // must exist in the video table or the whole load fails.
            int _ID = rs.getInt(rs.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            String title = rs.getString(rs.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
            String album = rs.getString(rs.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
            String artist = rs.getString(rs.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
            String displayName = rs.getString(rs.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            String mimeType = rs.getString(rs.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
            String uri = rs.getString(rs.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            long duration = rs.getInt(rs.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            long size = rs.getLong(rs.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

            float width = rs.getFloat(rs.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
            float height = rs.getFloat(rs.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));



            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setTitle(title);
            videoInfo.setPath(uri);
            videoInfo.setVideoHeight(height);
            videoInfo.setVideoWidth(width);
            // Only rows with a positive duration are added to the list.
            if(duration>0){
                SimpleDateFormat durationFormat;
                // Durations of an hour or more include hours. For example, 3,725,000 ms is 3,725
                // s, which is at least 3,600, so it formats as 01:02:05. A 95,000 ms clip is 95 s
                // and formats as 01:35.
                if (duration / 1000 >= 3600) {
                    durationFormat = new SimpleDateFormat("HH:mm:ss");
                } else {
                    durationFormat = new SimpleDateFormat("mm:ss");
                }
                // Formatting the millisecond count as a date in UTC makes zero read as 00:00:00,
                // so the fields show elapsed time rather than shifting with the device's time
                // zone.
                durationFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                videoInfo.setDuration(durationFormat.format(duration));
                videoInfo.setTotalDuration(duration);
                videoList.add(videoInfo);
            }
        }
        rs.close();
        return videoList;
    }

    @Override
    public void OnItemClickListener(View view, int position) {
        ((ChooseVideoActiviy)getActivity()).addSelectedVideo(chooseVideoAdapter.getItem(position));
        // Only the tapped cell is redrawn after the activity handles the selection.
        chooseVideoAdapter.notifyItemChanged(position);
    }

    /**
     * Clears the selected flag of the first item with the same path, then redraws the whole list.
     * It returns early if bindview has not yet built the adapter; video and its path must be
     * non-null.
     */
    public void deleteChoose(VideoInfo video) {
        if(chooseVideoAdapter==null){
            return;
        }
        List<VideoInfo> data = chooseVideoAdapter.getData();
        for (VideoInfo item : data) {
            if(video.getPath().equals(item.getPath())){
               item.setSelect(false);
               break;
            }
        }
        chooseVideoAdapter.notifyDataSetChanged();
    }
}
