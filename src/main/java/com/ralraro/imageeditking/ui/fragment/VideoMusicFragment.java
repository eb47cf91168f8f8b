/*
 * Lists VideoInfo rows from the "data" argument and previews their audio with one MediaPlayer,
 * prepared on the main thread. A row tap either pauses or resumes the current track, or releases
 * it and starts the tapped row at that row's volume divided by 100. playPosition and ivMusicPlay
 * record which row and which play icon belong to the player. A seek callback changes the volume of
 * the playing row, and a child click hands the row to MusicActivity. onPause pauses without
 * releasing, and onDestroy releases the player.
 */
package com.ralraro.imageeditking.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.VideoMusicAdapter;
import com.ralraro.imageeditking.base.BaseFragment;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.ui.activity.MusicActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoMusicFragment extends BaseFragment {

    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    String sortName;
    List<VideoInfo> list = new ArrayList<>();
    VideoMusicAdapter videoMusicAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * Adapter position of the row that owns the player, -1 when there is none; onCompletion and
     * onDestroy reset it.
     */
    int playPosition = -1;
    /**
     * Set to the tapped icon on every tap; everything else in the class reads ivMusicPlay.
     */
    ImageView musicPlay;
    /**
     * Play icon of the row at playPosition; it is deselected when that track is replaced or
     * completes.
     */
    ImageView ivMusicPlay;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            sortName = arguments.getString("flag");
            list = (List<VideoInfo>) arguments.getSerializable("data");
        }
    }

    @Override
    protected void bindview() {
        videoMusicAdapter = new VideoMusicAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvMusic.setLayoutManager(linearLayoutManager);
        rvMusic.setNestedScrollingEnabled(false);
        rvMusic.setAdapter(videoMusicAdapter);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvMusic.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // The argument list is shown before the listeners are attached; setMute later edits this
        // same list object.
        videoMusicAdapter.setNewData(list);

        videoMusicAdapter.setOnItemListener(new VideoMusicAdapter.OnItemListener() {
            @Override
            public void OnClickListner(ImageView imageVie, VideoInfo videoInfo, int position) {
                ((MusicActivity) getActivity()).videoPause();
                musicPlay = imageVie;
                // Example: after a failed prepare, playPosition still holds the row while the
                // player is null, so another tap on that row returns here.
                if (position == playPosition) {
                    if (mediaPlayer == null) return;
                    // 当前已经停止，开始播放
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        imageVie.setSelected(true);
                    } else {
                        mediaPlayer.pause();
                        imageVie.setSelected(false);
                    }
                } else {
                    // 停止上一首
                    if (mediaPlayer != null) {
                        // The old player is released whether it was playing or paused, and its
                        // icon is deselected.
                        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        if (ivMusicPlay != null) ivMusicPlay.setSelected(false);
                    }

                    try {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(videoInfo.getPath());
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                                playPosition = -1;
                                ivMusicPlay.setSelected(false);
                            }
                        });
                        mediaPlayer.prepare();
                        // A volume of 50 gives 0.5f on both channels; 0 or below plays at full
                        // level 1.0f, so a muted row still starts audible.
                        if (videoInfo.getVolume()>0){
                            mediaPlayer.setVolume(videoInfo.getVolume()*0.01f,videoInfo.getVolume()*0.01f);
                        }else {
                            mediaPlayer.setVolume(1.0f,1.0f);
                        }

                        mediaPlayer.start();
                        imageVie.setSelected(true);

                    } catch (IOException e) {
                        e.printStackTrace();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
                // Recorded after both branches, so the next tap on this row toggles between pause
                // and resume.
                playPosition = position;
                ivMusicPlay = imageVie;
            }

            @Override
            public void OnSeelListner(VideoInfo videoInfo, int position) {
                // Only the row that owns the player takes the new volume, and only while it plays;
                // a paused track keeps its old level.
                if (position==playPosition){
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.setVolume(videoInfo.getVolume() * 0.01f, videoInfo.getVolume() * 0.01f);
                    }
                }
            }
        });
        // Any child click on a row passes that row to MusicActivity.dismiss.
        videoMusicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ((MusicActivity) getActivity()).dismiss(videoMusicAdapter.getData().get(position));
            }
        });


    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing and keeps playPosition, so a tap on the same row resumes where
        // it stopped.
        setPauseMusic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playPosition = -1;
    }

    public void setPauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivMusicPlay.setSelected(false);
        }
    }

    /**
     * Sets the stored volume of every listed row to 0 and redraws; the current volume of the
     * player is not changed here.
     */
    public void setMute() {
        for (VideoInfo videoInfo : list) {
            videoInfo.setVolume(0);
        }
        videoMusicAdapter.notifyDataSetChanged();
    }

}
