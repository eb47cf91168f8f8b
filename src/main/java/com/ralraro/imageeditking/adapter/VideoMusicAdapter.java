/*
 * Binds a list of media tracks, each with a video thumbnail, a title and a volume seekbar. The
 * seekbar writes its progress straight into the item's volume, switches the icon between mute and
 * voice, and reports the change. Tapping the cover forwards the play view to the listener; if the
 * track is muted at that moment, its volume is also restored to 100. A tap on tv_use goes to the
 * base adapter's child-click handling.
 */
package com.ralraro.imageeditking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.base.BaseSingleRecycleviewAdapter;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.ImageLoader;

public class VideoMusicAdapter extends BaseSingleRecycleviewAdapter<VideoInfo> {
    private OnItemListener mOnItemListener;
    Context mContext;

    public VideoMusicAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int attachLayout() {
        return R.layout.item_video_music;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoInfo item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        ImageView ivVoice = helper.getView(R.id.iv_voice);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvUse = helper.getView(R.id.tv_use);
        SeekBar seekBar = helper.getView(R.id.seekbar);
        // The cover is a thumbnail drawn from the local video file at the item's path.
        ImageLoader.getInstance().loadLocalVideoThumb(mContext, item.getPath(), ivCover);
        tvTitle.setText(item.getTitle());
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemListener != null) {
                    mOnItemListener.OnClickListner(ivPlay, item, helper.getAdapterPosition());
                    // Unmuting on play only happens when a listener is set, because this block
                    // sits inside the null check.
                    if (item.getVolume() == 0) {
                        ivVoice.setImageResource(R.drawable.video_music_voice);
                        item.setVolume(100);
                        // With the new listener already attached, this setProgress also fires
                        // onProgressChanged, which reports the volume change.
                        seekBar.setProgress(100);
                    }
                }

            }
        });
        // The old listener is detached first, so setting this item's volume on a recycled bar
        // cannot write into the previously bound item or fire a report.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(item.getVolume());
        // Volume 0 shows the mute icon; any higher value shows the voice icon.
        if (item.getVolume() > 0) {
            ivVoice.setImageResource(R.drawable.video_music_voice);
        } else {
            ivVoice.setImageResource(R.drawable.video_music_mute);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Every progress change, from the user or from setProgress, updates the item's
                // volume and notifies the listener.
                item.setVolume(progress);
                if (progress == 0) {
                    ivVoice.setImageResource(R.drawable.video_music_mute);
                } else {
                    ivVoice.setImageResource(R.drawable.video_music_voice);

                }
                if (mOnItemListener != null) {
                    mOnItemListener.OnSeelListner(item, helper.getAdapterPosition());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Registers tv_use with the base adapter's child-click listener, so that tap is handled
        // outside this class.
        helper.addOnClickListener(R.id.tv_use);
    }


    public void setOnItemListener(OnItemListener OnItemListener) {
        mOnItemListener = OnItemListener;
    }

    public interface OnItemListener {
        void OnClickListner(ImageView ivPlay, VideoInfo videoInfo, int position);

        void OnSeelListner(VideoInfo videoInfo, int position);
    }
}
