/*
 * Lets the user pick background music and returns the choice to the caller. initData reads an
 * optional video list from the intent, and initView wires the close button and keeps the tabs and
 * the ViewPager in step in both directions. getDatas asks the server for music categories.
 * Whatever the result, setTabs builds one MusicFragment per title plus, when videos were passed
 * in, one VideoMusicFragment, all kept in the shared fragments list. The fragments call
 * pause/videoPause to stop each other's previews and dismiss to return the result.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.MusicFragmentAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.CategoryBean;
import com.ralraro.imageeditking.bean.MusicInfo;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.ui.fragment.MusicFragment;
import com.ralraro.imageeditking.ui.fragment.VideoMusicFragment;
import com.ralraro.imageeditking.widget.MusicTablout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择音乐: a "本地" tab, one tab per server category and, when videos are given ("data"), a tab
 * for their own sound. The choice goes back as the result's "data".
 */
public class MusicActivity extends BaseActivity {
    MusicTablout tabLayout;
    ViewPager viewPager;
    /**
     * Null when the caller passed no "data" extra; setTabs adds the 视频原声 tab only when this is
     * non-null.
     */
    List<VideoInfo> videoList;
    /**
     * Filled in the same order as the tab titles, so index i here is page i and tab i.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    protected void initData() {
        videoList = (List<VideoInfo>) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab_indicator);
        viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.lay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A swipe to a new page selects the matching tab; the listener below does the reverse,
        // turning a tab tap into a page change.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    @Override
    protected void getDatas() {
        // Without categories the local (and video) tabs still show.
        ApiManager.getInstance().getMusicList(new ResponeListener<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> data) {
                setTabs(data);
            }

            @Override
            public void onNoData(String msg) {
                setTabs(new ArrayList<CategoryBean>());
            }

            @Override
            public void onFailure(int code, String msg) {
                setTabs(new ArrayList<CategoryBean>());
            }
        });
    }

    /**
     * The local tab always comes first, then the server categories in their order. Example: two
     * categories A and B plus a video list give the titles [本地, A, B, 视频原声] and four fragments.
     * Each MusicFragment receives its tab name as "flag".
     */
    private void setTabs(List<CategoryBean> categories) {
        List<CategoryBean> titles = new ArrayList<>();
        CategoryBean local = new CategoryBean();
        local.setName("本地");
        titles.add(local);
        titles.addAll(categories);
        for (CategoryBean categoryBean : titles) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", categoryBean.getName());
            MusicFragment musicFragment = new MusicFragment();
            musicFragment.setArguments(bundle);
            fragments.add(musicFragment);
        }
        if (videoList != null) {
            CategoryBean video = new CategoryBean();
            video.setName("视频原声");
            titles.add(video);
            Bundle bundle = new Bundle();
            bundle.putString("flag", video.getName());
            // The video tab gets the same list the caller passed in, so its fragment offers the
            // sound of exactly those videos.
            bundle.putSerializable("data", (Serializable) videoList);
            VideoMusicFragment videoMusicFragment = new VideoMusicFragment();
            videoMusicFragment.setArguments(bundle);
            fragments.add(videoMusicFragment);
        }
        tabLayout.setTitle(titles);
        // With the limit equal to the tab count, every page's fragment stays alive when it is off
        // screen.
        viewPager.setOffscreenPageLimit(titles.size());
        // The adapter pairs titles and fragments by index, which relies on both lists being built
        // in the same order above.
        viewPager.setAdapter(new MusicFragmentAdapter(getSupportFragmentManager(), titles, fragments));
    }

    /**
     * Stops every preview, before a music tab starts its own.
     */
    public void pause() {
        videoPause();
        for (Fragment fragment : fragments) {
            if (fragment instanceof VideoMusicFragment) ((VideoMusicFragment) fragment).setPauseMusic();
        }
    }

    /**
     * Stops the music tabs' previews, before the video tab starts its own.
     */
    public void videoPause() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof MusicFragment) ((MusicFragment) fragment).pause();
        }
    }

    public void dismiss(MusicInfo musicInfo) {
        back(musicInfo);
    }

    public void dismiss(VideoInfo videoInfo) {
        back(videoInfo);
    }

    /**
     * The result's "data" holds either a MusicInfo or a VideoInfo, so the caller must check its
     * type. The pending transition is set after finish() so that it replaces the default exit
     * animation.
     */
    private void back(Serializable choice) {
        Intent intent = new Intent();
        intent.putExtra("data", choice);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.anim_no, R.anim.pop_music_hide);
    }
}
