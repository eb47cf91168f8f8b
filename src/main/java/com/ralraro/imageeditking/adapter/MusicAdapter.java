/*
 * Lists MusicInfo tracks with a name, a length, a play or pause icon, a background that spins
 * while playing, and a use button that shows progress. Owners change a row by editing its bean and
 * notifying, with updatePrgoress doing this for progress. Taps on the use button go to the
 * OnUseClickListener along with the row's current position.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.MusicInfo;
import com.ralraro.imageeditking.utils.LogUtils;

import java.util.List;

public class MusicAdapter extends BaseSingleRecycleviewAdapter<MusicInfo> {
    Context mContext;
    boolean scrolling;

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public MusicAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicInfo item) {
        ImageView iv_open = helper.getView(R.id.iv_open);
        ImageView iv_bg = helper.getView(R.id.iv_music_bg);
        ImageView iv_music = helper.getView(R.id.iv_music_state);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_play = helper.getView(R.id.tv_play);
        ProgressBar progressBar = helper.getView(R.id.progressbar);
        // Name and length are set only when they are non-empty, so a recycled row with an empty
        // value keeps the text it showed before.
        if (!TextUtils.isEmpty(item.getmName())) {
            tv_title.setText(item.getmName());
        }
        if (!TextUtils.isEmpty(item.getmLength())) {
            tv_desc.setText(item.getmLength());
        }
        if (item.isPrepare()) {
            iv_music.setVisibility(View.GONE);
        } else {
            iv_music.setVisibility(View.VISIBLE);
        }
        iv_music.setImageResource(R.drawable.music_play);

        // Builds a linear full turn around the view's center that lasts 3 seconds and repeats
        // forever; it is started only for state 1.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(3 * 1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(false);

        // State 0 stops the spin and hides the use button. State 1 shows the pause icon, spins the
        // background and shows the button. Any other value keeps the play icon and leaves the
        // animation and the button visibility as they were.
        switch (item.getPlayState()) {
            case 0:
                iv_music.setImageResource(R.drawable.music_play);
                iv_bg.clearAnimation();
                tv_play.setVisibility(View.GONE);

                break;
            case 1:
                iv_music.setImageResource(R.drawable.music_pause);
                iv_bg.startAnimation(animation);
                tv_play.setVisibility(View.VISIBLE);

                break;

        }

        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUseClickListener != null) {
                    mOnUseClickListener.OnUseClickListener(tv_play, helper.getAdapterPosition());
                }
            }
        });

        // Progress of 0 or below shows the use label, exactly 100 shows the done label, and any
        // other value shows the raw number followed by a percent sign.
        if (item.getProgress() <= 0) {
            tv_play.setText("使用");
        } else if (item.getProgress() == 100) {
            tv_play.setText("完成");
        } else {
            tv_play.setText(item.getProgress() + "%");
        }
    }

    /**
     * Runs one 3 second full turn around the view's center and holds the final angle afterwards;
     * unlike the animation in convert, it does not repeat.
     */
    public void rotateAnim(ImageView view) {
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(3 * 1000);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }


    public interface OnUseClickListener {
        void OnUseClickListener(TextView tvUse, int adapterPosition);
    }

    /**
     * Updates only the first item whose name equals url; every item checked before the match must
     * have a non-null name.
     */
    public void updatePrgoress(String url, float pro) {
        LogUtils.log("pro:"+pro);
        List<MusicInfo> data = getData();
        for (int i = 0; i < data.size(); i++) {
            MusicInfo musicInfo = data.get(i);
            if (musicInfo.getmName().equals(url)) {
                LogUtils.log("oldpro:"+musicInfo.getProgress());
                // A report that is not 100 and not above the stored value adds 1 to the stored
                // value instead. For example, with 40 stored, a report of 30 gives 41, 55 gives 55
                // and 100 sets 100.
                if (pro != 100 && pro <= musicInfo.getProgress()){
                    musicInfo.setProgress(musicInfo.getProgress() + 1);
                }else{
                    musicInfo.setProgress(pro);
                }
                // Only the matched row is rebound, and the loop stops there.
                notifyItemChanged(i);
                break;
            }
        }
    }

    private OnUseClickListener mOnUseClickListener;

    public void setUseClickListener(OnUseClickListener listener) {
        this.mOnUseClickListener = listener;
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_music;
    }


}
