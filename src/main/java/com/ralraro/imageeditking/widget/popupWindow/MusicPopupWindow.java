/*
 * Shows a full-screen popup that lists audio tracks under a local and a network tab, previews a
 * tapped track with a MediaPlayer and hands a chosen track to an OnMusicListener. Local tracks are
 * queried from MediaStore on a background thread and posted to the shared MusicAdapter on the UI
 * thread. Tapping a row stops any current preview and plays the new one, directly for local files
 * and on a worker thread for network ones. The use button delivers a local track at once, or first
 * downloads a network track with FileDownloader, whose callbacks find the row by track name. The
 * mediaPlayer, musicInfo and isRunning fields hold the state that the tap handler, play() and the
 * player callbacks share.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralraro.imageeditking.Constans;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.MusicAdapter;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;
import com.ralraro.imageeditking.bean.MusicInfo;
import com.ralraro.imageeditking.ui.fragment.MusicFragment;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.MusicTablout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class MusicPopupWindow extends PopupWindow {


    MusicTablout tabLaout;
    ViewPager viewPager;
    RecyclerView rvMusic;
    private final LayoutInflater minflater;
    private View mView;
    private Activity mActivity;
    /**
     * Index of the last selected tab: 0 shows localList and 1 shows netList.
     */
    private int currentTabPosition;

    List<ColorBean> colorList = new ArrayList<>();
    BaseQuickAdapter.OnItemClickListener mItemClickListener;
    int selectBgPosition;

    List<BackgroundBean> bgList = new ArrayList<>();
    /**
     * Whichever list is shown is the adapter's data, so play and prepare flags set through the
     * adapter stay on these MusicInfo objects after a tab switch.
     */
    List<MusicInfo> localList, netList;
    private MusicAdapter musicAdapter;
    int selectColorPosition;

    /**
     * Stores the activity and listener, then init() builds the views and starts loading local
     * tracks.
     */
    public MusicPopupWindow(Activity mActivity, BaseQuickAdapter.OnItemClickListener mItemClickListener) {
        this.mActivity = mActivity;
        this.mItemClickListener = mItemClickListener;

        this.selectBgPosition = selectBgPosition;
        this.selectColorPosition = selectColorPosition;

        minflater = mActivity.getLayoutInflater();
        init();

    }

    private void init() {
        // Inflated with a null root, so the popup's size comes from the setWidth and setHeight
        // calls below rather than the layout root.
        mView = minflater.inflate(R.layout.pop_music, null);
        rvMusic = mView.findViewById(R.id.rv_music);
        tabLaout = mView.findViewById(R.id.tab_indicator);
        FrameLayout layClose = mView.findViewById(R.id.lay_close);
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events such as back, and outside touches dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        setAnimationStyle(R.style.PopMusicAnimation);
        List<String> tabTitle = new ArrayList<>();
        tabTitle.add("本地");
        tabTitle.add("网络");

        // On a tab switch, playback is stopped and the list being left has its play and prepare
        // flags cleared, so its rows show idle when shown again.
        tabLaout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabPosition = tab.getPosition();
                stop();
                if (tab.getPosition() == 0) {
                    if (netList != null) {
                        for (MusicInfo info : netList) {
                            info.setPlayState(0);
                            info.setPrepare(false);
                        }
                    }
                    musicAdapter.setNewData(localList);
                } else {
                    if (localList != null) {
                        for (MusicInfo info : localList) {
                            info.setPlayState(0);
                            info.setPrepare(false);
                        }
                    }
                    musicAdapter.setNewData(netList);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        musicAdapter = new MusicAdapter(mActivity);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvMusic.setLayoutManager(layoutManager);
        //可以防止Recyclerview嵌套滚动问题
        rvMusic.setNestedScrollingEnabled(false);
        rvMusic.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // isRunning stays true while a network track prepares on the worker thread, and
                // taps are ignored until onPrepared or a failed prepare clears it.
                if (isRunning) return;
                // play() and its callbacks read this field rather than a parameter, so it must be
                // set before play() or runThread() runs.
                musicInfo = (MusicInfo) adapter.getData().get(i);

                for (MusicInfo musicInfo : musicAdapter.getData()) {
                    if (!musicInfo.getmPath().equals(MusicPopupWindow.this.musicInfo.getmPath())) {
                        musicInfo.setPlayState(0);
                        musicInfo.setPrepare(false);
                    }
                }
                musicAdapter.notifyDataSetChanged();
                LogUtils.log("musicAdapter" + i);
                // Tapping the row that is playing stops it here, and since its playState is still
                // 1 the else branch below resets it, so the row acts as a play/stop toggle.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Local files are prepared on the UI thread; network tracks go through runThread
                // because prepare() blocks while the stream is read.
                if (musicInfo.getPlayState() == 0) {
                    if (musicInfo.isLocal()) {
                        play();
                    } else {
                        // This shows the loading state until onPrepared or a failed prepare clears it.
                        musicInfo.setPrepare(true);

                        musicAdapter.notifyItemChanged(i, musicInfo);
                        runThread();
                    }
                } else {
                    musicInfo.setPlayState(0);
                    musicAdapter.notifyDataSetChanged();
                }
            }
        });
        musicAdapter.setUseClickListener(new MusicAdapter.OnUseClickListener() {
            @Override
            public void OnUseClickListener(TextView view,int i) {
                LogUtils.log("OnUseClickListener" + i);
                MusicInfo bean = musicAdapter.getData().get(i);
                // "完成" is set below once a track already has a local file, so a second press just
                // closes the popup.
                if (view.getText().toString().equals("完成")) {
                    dismiss();
                    return;
                }
                // Local tracks need no download; their path doubles as the local path. The
                // listener is called here without a null check, so setOnMusicListener must be
                // called before this path is used.
                if (bean.isLocal()) {
                    bean.setLoacalPath(bean.getmPath());
                    mOnMusicListener.OnMusicListener(bean);
                    dismiss();
                    return;
                }
                // A progress above 0 marks a download in flight; setting it to 1 before starting
                // blocks repeat taps until completion or error.
                if (musicAdapter.getData().get(i).getProgress() > 0) return;
                if (TextUtils.isEmpty(musicAdapter.getData().get(i).getLoacalPath())) {

                    LogUtils.log("downloadMusic" + i);
                    musicAdapter.getData().get(i).setProgress(1);

                    downloadMusic(musicAdapter.getData().get(i));

                } else {
                    view.setText("完成");
                }
            }
        });
        getLoacalMusic();
        getNetMusicList();
    }

    /**
     * Every download task is tagged with its track name in downloadMusic, so each callback finds
     * its row by comparing getmName with the tag; two rows with the same name are updated
     * together.
     */
    FileDownloadListener fileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.log("pending: " + totalBytes);
            String tag = (String) task.getTag();


        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // The division is in integers before widening to float, so the fraction is dropped: 512 of
            // 2048 bytes gives 25, and 2047 of 2048 gives 99.
            float data = (long) soFarBytes * 100 / totalBytes;
            LogUtils.log("progress: " + data);
            String tag = (String) task.getTag();
            // Adding 1 keeps a started download above 0, which the use button treats as idle: 0
            // bytes reports 1 and 99 reports 100.
            musicAdapter.updatePrgoress(tag, data + 1);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            String tag = (String) task.getTag();
            musicAdapter.updatePrgoress(tag, 100);

            for (MusicInfo info : musicAdapter.getData()) {
                if (info.getmName().equals(tag)) {
                    if (mOnMusicListener != null) {
                        // This is the same file path downloadMusic wrote to; it is only recorded
                        // on the row when a listener is set.
                        info.setLoacalPath(Constans.PATH_MUSIC_FILE + File.separator + info.getmName());
                        mOnMusicListener.OnMusicListener(info);
                    }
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
            String tag = (String) task.getTag();
            for (MusicInfo info : musicAdapter.getData()) {
                if (info.getmName().equals(tag)) {
                    // Progress back at 0 lets the use button start a fresh download for this row.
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

    /**
     * Builds one MusicFragment per tab title, passing the title under "flag", and links pager and
     * tab layout both ways so swiping and tapping stay in step; the offscreen limit of 2 keeps
     * both pages alive.
     */
    private void initUi() {
        List<String> tabTitle = new ArrayList<>();
        tabTitle.add("本地");
        tabTitle.add("网络");

        List<MusicFragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitle.size(); i++) {
            Bundle b = new Bundle();
            b.putString("flag", tabTitle.get(i));
            MusicFragment mContentFragment = new MusicFragment();
            mContentFragment.setArguments(b);
            fragments.add(i, mContentFragment);
        }
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLaout));

        tabLaout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The track's mPath is the download URL and the file is saved under its name, with up to five
     * automatic retries.
     */
    private void downloadMusic(MusicInfo musicInfo) {
        FileDownloader.getImpl().create(musicInfo.getmPath())
                .setAutoRetryTimes(5)
                .setPath(Constans.PATH_MUSIC_FILE + File.separator + musicInfo.getmName())
                .setTag(musicInfo.getmName())
                .setListener(fileDownloadListener).start();
    }

    private OnMusicListener mOnMusicListener;

    public void setOnMusicListener(OnMusicListener mOnMusicListener) {
        this.mOnMusicListener = mOnMusicListener;
    }

    public interface OnMusicListener {
        void OnMusicListener(MusicInfo musicInfo);
    }

    /**
     * Acts only while the player is playing, so a player still preparing is left alone; on stop it
     * clears the play state of every shown row.
     */
    public void stopMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            for (MusicInfo musicInfo : musicAdapter.getData()) {
                musicInfo.setPlayState(0);
            }
            musicAdapter.notifyDataSetChanged();
        }
    }

    
    /**
     * At most one preview player exists at a time; each new play() replaces this field.
     */
    private MediaPlayer mediaPlayer;
    MusicInfo musicInfo;
    boolean isRunning;

    /**
     * 开始执行线程
     */
    private void runThread() {
        // Set before the thread starts so a second tap during the blocking prepare is ignored.
        isRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                play();
            }
        }).start();
    }

    /**
     * 播放音乐
     */
    private void play() {
        // A new player is built for each preview; prepare() blocks until the source is ready and
        // start() follows at once.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(musicInfo.getmPath());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtils.log("onPrepared");
                    musicInfo.setPrepare(false);
                    musicInfo.setPlayState(1);
                    musicAdapter.notifyDataSetChanged();
                    isRunning = false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Releases through the field, not the callback argument, and nulls it so
                    // stop() and stopMusic() skip the finished player.
                    MusicPopupWindow.this.mediaPlayer.release();
                    MusicPopupWindow.this.mediaPlayer = null;
                    musicInfo.setPlayState(0);
                    musicAdapter.notifyDataSetChanged();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    musicInfo.setPrepare(false);
                    musicAdapter.notifyDataSetChanged();
                    isRunning = false;
                }
            });
        }

    }

    /**
     * 获取音频列表
     */
    public List<MusicInfo> getVideoList(Context context) {
        // Returns audio rows newest first by DATE_ADDED, an empty list when none match, and null
        // when the context or cursor is null.
        if (context != null) {
            Cursor cursor = context.getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                List<MusicInfo> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                    // DURATION is in milliseconds.
                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    MusicInfo bean = new MusicInfo();
                    bean.setmName(title);
                    bean.setmPath(path);
                    bean.setLocal(true);
                    // 指定格式
                    SimpleDateFormat formatter;
                    // Tracks of an hour or more get hours in the format: 185000 ms is 185 s and
                    // prints "03:05", while 3725000 ms is 3725 s and prints "01:02:05".
                    if (duration / 1000 >= 60 * 60) {
                        formatter = new SimpleDateFormat("HH:mm:ss");
                    } else {
                        formatter = new SimpleDateFormat("mm:ss");
                    }
                    // Formatting the millisecond count as a GMT time with zero offset prints
                    // elapsed time, unshifted by the device's time zone.
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    String length = formatter.format(duration);
                    bean.setmLength(length);
                    list.add(bean);
                }
                cursor.close();
                return list;
            }
        }
        return null;
    }

    /**
     * Only a playing player is stopped and released; row flags are left for the caller to reset.
     */
    private void stop() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }


    private void getLoacalMusic() {

        // The MediaStore query runs off the UI thread, and the adapter is only touched back on the
        // UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                localList = getVideoList(mActivity);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        musicAdapter.setNewData(localList);
                    }
                });
            }
        }).start();


    }

    private void getNetMusicList() {
    }
}
