/*
 * Shows a list of music rows in a RecyclerView, lets the user preview one row at a time, and
 * passes a chosen row to MusicActivity. The rows come either from a MediaStore query run on a
 * worker thread or from the serialized list in the arguments, depending on the "flag" argument.
 * The tap handler, play, runThread, pause and stopMusic share one MediaPlayer field and the last
 * tapped row in musicInfo. Callbacks compare their own player against that field to tell whether
 * they are stale. Downloads run through FileDownloader, and each one finds its row by the name
 * stored as the task tag.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.MusicAdapter;
import com.ralraro.imageeditking.base.BaseFragment;
import com.ralraro.imageeditking.bean.CategoryBean;
import com.ralraro.imageeditking.bean.MusicInfo;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.ui.activity.MusicActivity;
import com.ralraro.imageeditking.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Lists music rows: on-device audio when "flag" is "本地", otherwise the list passed in as "music".
 * It previews a row with MediaPlayer and downloads remote rows before handing them to
 * MusicActivity.
 */
public class MusicFragment extends BaseFragment {

    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    /**
     * Holds the "flag" argument; bindview calls equals on it, so the argument must be set before
     * bindview runs.
     */
    String sortName;
    private MusicAdapter musicAdapter;
    /**
     * Replaced by the "music" argument and shown as it is whenever the flag is not "本地".
     */
    List<MusicInfo> list = new ArrayList<>();
    /**
     * The last tapped row; play, runThread and their listeners read this field when they run, so
     * they act on whichever row it holds at that moment.
     */
    MusicInfo musicInfo;
    /**
     * The single preview player, null when nothing is loaded; the prepare callbacks in runThread
     * treat any player other than this one as stale.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True while a remote track is preparing on the worker thread; onPrepared, a failed prepare,
     * pause and stopMusic set it back to false. Row clicks are ignored while it is true.
     */
    boolean isRunning;
    /**
     * Adapter position of the previous accepted tap, -1 before the first; a tap at the same
     * position takes the stop-or-replay branch instead of starting a new row.
     */
    int clickPosition = -1;

    /**
     * localList receives the MediaStore result on the worker thread and is read by the Runnable
     * posted back to the RecyclerView.
     */
    List<MusicInfo> localList, netList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            sortName = arguments.getString("flag");
            list = (List<MusicInfo>) arguments.getSerializable("music");
        }
    }

    @Override
    protected void bindview() {
        musicAdapter = new MusicAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvMusic.setLayoutManager(linearLayoutManager);
        rvMusic.setNestedScrollingEnabled(false);
        rvMusic.setAdapter(musicAdapter);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvMusic.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from the adapter's current data, which is the local list or the
                // argument list depending on the flag.
                musicInfo = (MusicInfo) adapter.getData().get(position);

                // Read before anything below changes the row; 1 is the value onPrepared sets once
                // the row is playing.
                int playState = musicInfo.getPlayState();

                // A tap during a remote prepare is dropped entirely, so clickPosition and the row
                // flags keep their values.
                if (isRunning) {
                    return;
                }
                // 暂停音乐
                ((MusicActivity) getActivity()).pause();
                LogUtils.log("musicAdapter" + position);
                // 不是当前点击的
                if (clickPosition != position) {
                    // 本地，直接播放
                    if (musicInfo.isLocal()) {
                        // play() prepares and starts on this main thread before it returns, so
                        // isRunning is never set for local rows.
                        play();
                    } else {
                        // All rows lose their marks so that only the tapped row shows as
                        // preparing; the adapter is redrawn later, by onPrepared or by the failure
                        // path in runThread.
                        for (MusicInfo info : musicAdapter.getData()) {
                            info.setPrepare(false);
                            info.setPlayState(0);
                        }
                        musicInfo.setPrepare(true);
                        // runThread captures this new player as the one it prepares, and its
                        // callbacks then compare against this field.
                        mediaPlayer = new MediaPlayer();
                        runThread();
                    }
                } else {
                    // 与上一首相同，停止播放
                    if (playState == 1) {
                        // Tapping the playing row again only clears its flags and redraws; this
                        // branch does not touch the player itself.
                        musicInfo.setPrepare(false);
                        musicInfo.setPlayState(0);
                        musicAdapter.notifyDataSetChanged();
                    } else {
                        // 本地直接播放，否则在线加载
                        if (musicInfo.isLocal()) {
                            // Reached when the same row is tapped but is not playing, for example
                            // after onCompletion reset it to 0, so the track starts again.
                            play();
                        } else {
                            for (MusicInfo info : musicAdapter.getData()) {
                                info.setPrepare(false);
                                info.setPlayState(0);
                            }
                            musicInfo.setPrepare(true);
                            mediaPlayer = new MediaPlayer();
                            runThread();
                        }
                    }
                }
                // Stored after both branches, so taps on row 2, row 2 and row 2 start it, stop it,
                // then start it again while playState goes 1, 0, 1.
                clickPosition = position;
            }
        });

        musicAdapter.setUseClickListener(new MusicAdapter.OnUseClickListener() {
            @Override
            public void OnUseClickListener(TextView tvUse, int position) {
                LogUtils.log("OnUseClickListener" + position);
                // This local variable shadows the musicInfo field, so the use button acts on its
                // own row and leaves the previewed row alone.
                MusicInfo musicInfo = musicAdapter.getData().get(position);
                // The button's label decides the action; "完成" means the row already has a usable
                // file.
                if (tvUse.getText().toString().equals("完成")) {
                    ((MusicActivity) getActivity()).dismiss(musicInfo);
                } else {
                    if (musicInfo.isLocal()) {
                        // A local row's media path is already a file, so it is copied into the
                        // local path that MusicActivity receives.
                        musicInfo.setLoacalPath(musicInfo.getmPath());
                        ((MusicActivity) getActivity()).dismiss(musicInfo);
                    } else {
                        // 已经在下载
                        if (musicAdapter.getData().get(position).getProgress() > 0) return;

                        // 本地文件不存在
                        if (TextUtils.isEmpty(musicAdapter.getData().get(position).getLoacalPath())) {
                            LogUtils.log("downloadMusic" + position);
                            // Progress is set to 1 before the task starts, so a second tap is
                            // caught by the progress check above before the first progress
                            // callback arrives.
                            musicAdapter.getData().get(position).setProgress(1);
                            downloadMusic(musicAdapter.getData().get(position));
                        } else {
                            // A remote row whose file is already downloaded is only relabelled on
                            // this tap; the next tap sees "完成" and hands the row to MusicActivity.
                            tvUse.setText("完成");
                        }
                    }

                }
            }
        });

        // "本地" loads device audio on a worker thread, so the list stays empty until the result is
        // posted; any other flag shows the argument list at once.
        if (sortName.equals("本地")) {
            getLoacalMusic();
        } else {
            musicAdapter.setNewData(list);
        }
    }

    private void play() {
        // A fresh player on every call; this overwrites the previous value of the field.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(musicInfo.getmPath());
            // The listener clears every row before marking this one, so at most one row carries
            // play state 1.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtils.log("onPrepared");
                    for (MusicInfo info : musicAdapter.getData()) {
                        info.setPlayState(0);
                        info.setPrepare(false);
                    }
                    musicInfo.setPrepare(false);
                    musicInfo.setPlayState(1);
                    musicAdapter.notifyDataSetChanged();
                    isRunning = false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    musicInfo.setPlayState(0);
                    musicInfo.setPrepare(false);
                    musicAdapter.notifyDataSetChanged();
                }
            });
            // prepare() blocks the main thread until the local file is readable, and playback then
            // starts at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // When the path cannot be read, the player is released and the field cleared, and no
            // row changes state.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Clears the flags on all rows even when nothing is playing. The adapter is redrawn only if a
     * player was stopped or dropped.
     */
    public void pause() {

        // Reset first, so row taps are accepted again even while a remote prepare is still
        // running.
        isRunning = false;
        if (musicAdapter != null) {
            for (MusicInfo info : musicAdapter.getData()) {
                info.setPlayState(0);
                info.setPrepare(false);
            }
        }

        // 释放播放器
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // 更新播放状态
            musicAdapter.notifyDataSetChanged();
        } else if (mediaPlayer != null) {
            // A player still preparing is released by runThread once prepare returns.
            mediaPlayer = null;
            musicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops and releases a playing preview and drops a preparing one.
        stopMusic();
    }

    /**
     * Unlike pause, this does nothing when no player exists and clears row flags only after it
     * stops or drops a player; the playing branch leaves isRunning as it is.
     */
    public void stopMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            for (MusicInfo info : musicAdapter.getData()) {
                info.setPlayState(0);
                info.setPrepare(false);
            }
            musicAdapter.notifyDataSetChanged();
        } else if (mediaPlayer != null) {
            // A player still preparing is released by runThread once prepare returns.
            mediaPlayer = null;
            isRunning = false;
            for (MusicInfo info : musicAdapter.getData()) {
                info.setPlayState(0);
                info.setPrepare(false);
            }
            musicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Prepares a remote source off the main thread, because prepare() blocks while the stream
     * buffers. The player is created on the main thread, so MediaPlayer posts onPrepared and
     * onCompletion to the main looper, where adapter updates are allowed.
     */
    private void runThread() {
        // Set before the worker starts, so the tap guard in bindview already blocks the next tap.
        isRunning = true;
        // The player is captured once; later steps compare it with the field, which pause or
        // stopMusic may clear or a new tap may replace.
        final MediaPlayer player = mediaPlayer;
        // A main-looper handler, so the start, the release and the adapter changes that follow
        // prepare all run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The path is read from musicInfo when the worker runs, not when runThread is
                    // called.
                    player.setDataSource(musicInfo.getmPath());
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // A dropped or replaced player can still fire onPrepared; this check
                            // keeps it from marking the row as playing.
                            if (mp != mediaPlayer) {
                                return;
                            }
                            LogUtils.log("onPrepared");
                            musicInfo.setPrepare(false);
                            musicInfo.setPlayState(1);
                            musicAdapter.notifyDataSetChanged();
                            isRunning = false;
                        }
                    });
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                            musicInfo.setPrepare(false);
                            musicInfo.setPlayState(0);
                            musicAdapter.notifyDataSetChanged();
                        }
                    });
                    // Blocks this worker until the stream is ready or prepare fails with
                    // IOException.
                    player.prepare();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: if the user leaves while the stream buffers, stopMusic
                            // nulls the field; when prepare returns, this check releases the
                            // player instead of starting it.
                            if (player == mediaPlayer) {
                                player.start();
                            } else {
                                player.release();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The failed player is always released; row state and isRunning are
                            // reset only if it is still the current player, so a stale failure
                            // cannot touch the row of a later tap.
                            player.release();
                            if (player == mediaPlayer) {
                                mediaPlayer = null;
                                isRunning = false;
                                musicInfo.setPrepare(false);
                                musicAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reads audio tracks, newest first. Returns null if context or cursor is null. Otherwise
     * returns a list of local rows, which may be empty.
     */
    public List<MusicInfo> getVideoList(Context context) {
        if (context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // 获取所有音频，按添加时间倒序
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC");
        if (cursor != null) {
            List<MusicInfo> musicInfos = new ArrayList<>();
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the
                // column.
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));

                //音频时长
                long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                MusicInfo musicInfo = new MusicInfo();
                musicInfo.setmName(name);
                musicInfo.setmPath(path);
                musicInfo.setLocal(true);


                // Example: 245000 ms is 245 s, under 3600, so "mm:ss" gives "04:05"; 3725000 ms is
                // 3725 s, so "HH:mm:ss" gives "01:02:05".
                SimpleDateFormat formatter = new SimpleDateFormat(duration / 1000 >= 3600 ? "HH:mm:ss" : "mm:ss");
                // The duration is formatted as an instant after the epoch, so the zone is fixed to
                // GMT to keep the device offset out of the hours; 24 hours or more wraps, because
                // HH is the hour of day.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String musicTime = formatter.format(duration);
                musicInfo.setmLength(musicTime);

                musicInfos.add(musicInfo);
            }
            // Closed only after the loop finishes; the list is empty when no audio is indexed.
            cursor.close();
            return musicInfos;
        }
        return null;
    }

    /**
     * Queries MediaStore on a worker thread, then posts the result through the RecyclerView so
     * the adapter changes on the main thread.
     */
    private void getLoacalMusic() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getContext() returns null once the fragment is detached, and getVideoList then
                // yields null.
                localList = getVideoList(getContext());
                // rvMusic is null once the views are unbound, and the result is then never shown.
                if (rvMusic != null) {
                    rvMusic.post(new Runnable() {
                        @Override
                        public void run() {
                            // The posted Runnable runs on the main thread, where the adapter may
                            // be changed.
                            musicAdapter.setNewData(localList);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Requests the music category list; each callback only logs, and no data is stored.
     */
    private void getNetMusicList() {
        ApiManager.getInstance().getMusicList(new ResponeListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> data) {
                Log.e("MusicFragment", "onSuccess");
            }

            @Override
            public void onNoData(String msg) {
                Log.e("MusicFragment", "onNoData");

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("MusicFragment", "onFailure");
            }
        });
    }

    /**
     * The file is written under PATH_MUSIC_FILE with the row name, and that name is the tag the
     * listener uses to find the row, so rows with the same name share the file and the updates.
     * setAutoRetryTimes(5) lets FileDownloader retry up to five times before error fires.
     */
    private void downloadMusic(MusicInfo musicInfo) {
        FileDownloader.getImpl().create(musicInfo.getmPath())
                .setAutoRetryTimes(5)
                .setPath(Constans.PATH_MUSIC_FILE + File.separator + musicInfo.getmName())
                .setTag(musicInfo.getmName())
                .setListener(fileDownloadListener)
                .start();
    }

    /**
     * Shared by every download; each callback identifies its row only by the name in the task tag.
     */
    FileDownloadListener fileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.log("pending: " + totalBytes);
            String name = (String) task.getTag();
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // The product is taken in long so that large files do not overflow int: 30000000 bytes
            // times 100 is past the int range. An unknown size (totalBytes 0 or less) gives 0, and
            // the division truncates, so 1 of 3 bytes gives 33.
            float percent = totalBytes > 0 ? (long) soFarBytes * 100 / totalBytes : 0;
            LogUtils.log("progress: " + percent);
            String name = (String) task.getTag();
            // Adding 1 maps 0..99 to 1..100, so a running download never shows 0 and the progress
            // check in the use listener stays true.
            musicAdapter.updatePrgoress(name, percent + 1);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            String name = (String) task.getTag();
            musicAdapter.updatePrgoress(name, 100);
            for (MusicInfo info : musicAdapter.getData()) {
                if (info.getmName().equals(name)) {
                    // This must match the path built in downloadMusic; a non-empty local path
                    // makes the next use tap relabel the row as "完成".
                    info.setLoacalPath(Constans.PATH_MUSIC_FILE + File.separator + info.getmName());
                }
            }

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.log("paused");
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            LogUtils.log("error: " + e.getMessage());
            // updatePrgoress never lowers a row's progress, so the failed row is reset here.
            for (MusicInfo info : musicAdapter.getData()) {
                // Matching by tag resets every row with the failed name; progress 0 lets the use
                // button start a new download.
                if (info.getmName().equals(task.getTag())) {
                    info.setProgress(0);
                }
            }
            musicAdapter.notifyDataSetChanged();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            LogUtils.log("warn");
        }
    };


}
