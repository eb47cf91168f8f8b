/*
 * Full-screen popup for adjusting a multi-clip edit. It holds a drag-reorderable four-column grid
 * of clips, a volume seek bar, a total-time picker and a synchronous/asynchronous toggle. The
 * constructor inflates and wires everything through init. The caller then calls initUi for the
 * starting volume, time and mode, and registers an OnCheckedListener. State lives in time,
 * oldTime, isAsynchronous and the passed-in list, which drags reorder in place. Mode toggles and
 * closing report volume, time and mode; drags report the reordered list.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.AdjustTimeAdapter;
import com.ralraro.imageeditking.adapter.VideoOrderAdapter;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.DisplayUtils;

import java.util.Collections;
import java.util.List;

/**
 * 调整pop
 */
public class AdjustPopupWindow extends PopupWindow {
    /**
     * Taken from the activity in the constructor and used only by init to inflate the popup
     * layout.
     */
    private final LayoutInflater minflater;
    private List<String> mItemNames;
    private Activity mActivity;
    RecyclerView rvVideo;
    /**
     * The same list object the constructor receives, not a copy, so the rotations in onMove
     * reorder the caller's list directly.
     */
    List<VideoInfo> list;
    private View mView;
    VideoOrderAdapter videoOrderAdapter;
    TextView tvTime, tvVoice, tvBgm, tvSynchro, tvAsynchronous;
    SeekBar sbVoice;
    /**
     * A value of -1 means no fixed total and is shown as "自由"; asynchronous mode always forces -1
     * here.
     */
    int time;//视频总时间
    boolean isAsynchronous;//是否异步
    private OnCheckedListener onCheckedListener;
    /**
     * Last total time picked in the time popup. Switching back to synchronous restores it, because
     * asynchronous mode overwrites time with -1. It starts at 15 until initUi gives a synchronous
     * time or the user picks one.
     */
    int oldTime=15;//之前选择的时间 为了异步同步恢复

    /**
     * init runs here, so every view already exists when initUi or the listener setter is called
     * afterwards.
     */
    public AdjustPopupWindow(Activity activity, List<VideoInfo> videoInfoList) {
        this.mActivity = activity;
        this.list = videoInfoList;
        minflater = mActivity.getLayoutInflater();
        init();
    }

    private void init() {
        mView = minflater.inflate(R.layout.pop_adjust, null);
        rvVideo = mView.findViewById(R.id.rv_video);
        tvTime = mView.findViewById(R.id.tv_total_time);
        tvVoice = mView.findViewById(R.id.tv_voice);
        tvBgm = mView.findViewById(R.id.tv_bgm);
        sbVoice = mView.findViewById(R.id.sb_voice);
        LinearLayout layTotalTime = mView.findViewById(R.id.lay_total_time);
        FrameLayout layClose = mView.findViewById(R.id.lay_close);
        ImageView ivOk = mView.findViewById(R.id.iv_ok);
        tvSynchro = mView.findViewById(R.id.tv_synchro);
        tvAsynchronous = mView.findViewById(R.id.tv_asynchronous);
        // Both dimensions are MATCH_PARENT, so the popup covers the screen; focusable lets it take
        // key input such as back.
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.PopAnimation);
        videoOrderAdapter = new VideoOrderAdapter(mActivity);
        // Four columns, which makes getMovementFlags below allow dragging in all four directions
        // instead of only up and down.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        rvVideo.setLayoutManager(manager);
        rvVideo.setAdapter(videoOrderAdapter);
        videoOrderAdapter.setNewData(list);

        // 先new出一个 ItemTouchHelper.Callback 回调
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // 设置 拖拽和侧滑的方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                // Swipe flags of 0 disable swiping, which is why onSwiped is left empty.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // 获取 拖拽和要替换的 item 下标
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // 移动
                int low = Math.min(fromPosition, toPosition);
                int high = Math.max(fromPosition, toPosition) + 1;
                int distance = fromPosition < toPosition ? -1 : 1;
                Collections.rotate(list.subList(low, high), distance);
                // Tells the adapter the same move just made in the data, so the animation and the
                // list stay in step.
                videoOrderAdapter.notifyItemMoved(fromPosition, toPosition);
                // The adapter's text-view list is rotated the same way so that each label stays
                // paired with its grid slot; the labels are renumbered in onMoved.
                Collections.rotate(videoOrderAdapter.getTvList().subList(low, high), distance);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
                // Runs after each successful onMove step, so the listener may receive the list
                // several times during one long drag.
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
                if (onCheckedListener != null) onCheckedListener.OnMoveListener(list);
                // Renumbers every label by its position, starting at "1" for the first clip.
                for (int i = 0; i < videoOrderAdapter.getTvList().size(); i++) {
                    videoOrderAdapter.getTvList().get(i).setText(i + 1 + "");
                }
            }
        });
        //  关联
        helper.attachToRecyclerView(rvVideo);

        sbVoice.setOnSeekBarChangeListener(new OnSeekBarLightListen());
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is where the current volume, time and mode are reported along with
                // dismissing; picking a time alone notifies nobody.
                if (onCheckedListener != null)
                    onCheckedListener.OnCheckedListener(sbVoice.getProgress(), time, isAsynchronous);
                dismiss();
            }
        });
        layTotalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh time popup is built on each tap and is given the current time.
                TimePopupWindow popupWindow = new TimePopupWindow(mActivity, time, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        AdjustTimeAdapter timeAdapter = (AdjustTimeAdapter) adapter;
                        timeAdapter.setSelectPosition(position);
                        // The picked time also becomes oldTime, so a later switch from
                        // asynchronous back to synchronous restores this choice, including -1.
                        time = timeAdapter.getData().get(position).getTime();
                        oldTime=time;
                        if (time != -1) {
                            tvTime.setText(time + "s");
                        } else {
                            tvTime.setText("自由");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // Placed relative to the activity's lay_main view, 190dp down after conversion to
                // pixels.
                popupWindow.showAtLocation((View) mActivity.findViewById(R.id.lay_main), Gravity.NO_GRAVITY, 0, DisplayUtils.dip2px(mActivity, 190));
            }
        });
        tvSynchro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the synchronous button while it is already selected flips to
                // asynchronous, so each button toggles the mode rather than only selecting itself.
                if (tvSynchro.isSelected()) {
                    isAsynchronous = true;
                    tvSynchro.setSelected(false);
                    tvSynchro.setBackgroundResource(R.drawable.shape_grey_c12);
                    tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_CC20C1BA));
                    tvAsynchronous.setSelected(true);
                    tvAsynchronous.setBackgroundResource(R.drawable.shape_green_c12_b1);
                    tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_20C1BA));
                    // Only time is cleared; oldTime is kept so switching back can restore it.
                    time = -1;
                    tvTime.setText("自由");
                    videoOrderAdapter.setAsynchronous(true);
                } else {
                    isAsynchronous = false;
                    tvSynchro.setSelected(true);
                    tvSynchro.setBackgroundResource(R.drawable.shape_green_c12_b1);
                    tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_20C1BA));
                    tvAsynchronous.setSelected(false);
                    tvAsynchronous.setBackgroundResource(R.drawable.shape_grey_c12);
                    tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_CC20C1BA));
                    // Restores the last synchronous or picked time, which is 15 if none was ever
                    // set.
                    time = oldTime;
                    if (time != -1) {
                        tvTime.setText(time + "s");
                    } else {
                        tvTime.setText("自由");
                    }
                    videoOrderAdapter.setAsynchronous(false);
                }
                // Every toggle reports the new state immediately, unlike a time pick.
                if (onCheckedListener != null)
                    onCheckedListener.OnCheckedListener(sbVoice.getProgress(), time, isAsynchronous);
            }
        });
        tvAsynchronous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the synchronous handler: tapping the selected asynchronous button
                // returns to synchronous, and tapping it while unselected enters asynchronous.
                if (tvAsynchronous.isSelected()) {
                    isAsynchronous = false;
                    tvAsynchronous.setSelected(false);
                    tvAsynchronous.setBackgroundResource(R.drawable.shape_grey_c12);
                    tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_CC20C1BA));
                    tvSynchro.setSelected(true);
                    tvSynchro.setBackgroundResource(R.drawable.shape_green_c12_b1);
                    tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_20C1BA));
                    // Same restore as the synchronous button, giving "自由" if the saved value is
                    // -1.
                    time = oldTime;
                    if (time != -1) {
                        tvTime.setText(time + "s");
                    } else {
                        tvTime.setText("自由");
                    }
                    videoOrderAdapter.setAsynchronous(false);
                } else {
                    isAsynchronous = true;
                    tvAsynchronous.setSelected(true);
                    tvAsynchronous.setBackgroundResource(R.drawable.shape_green_c12_b1);
                    tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_20C1BA));
                    tvSynchro.setSelected(false);
                    tvSynchro.setBackgroundResource(R.drawable.shape_grey_c12);
                    tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_CC20C1BA));
                    time = -1;
                    tvTime.setText("自由");
                    videoOrderAdapter.setAsynchronous(true);
                }
                if (onCheckedListener != null)
                    onCheckedListener.OnCheckedListener(sbVoice.getProgress(), time, isAsynchronous);
            }
        });
    }

    /**
     * 回调
     *
     * @param onCheckedListener
     */
    public void seOnTextChangeListener(OnCheckedListener onCheckedListener) {
        // Only one listener is held; a second call replaces the first, and null silences all
        // callbacks.
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * 初始化ui
     *
     * @param voice          音量
     * @param time           总时间
     * @param isAsynchronous 是否异步
     */
    public void initUi(int voice, int time, boolean isAsynchronous) {
        // A SeekBar calls its change listener only when the progress actually changes, so the
        // percent label and icon refresh here unless voice equals the bar's current value.
        sbVoice.setProgress(voice);
        this.time = time;
        this.isAsynchronous = isAsynchronous;
        // In asynchronous mode the given time is ignored and oldTime is left untouched. For
        // example, initUi(50, 30, true) keeps oldTime at 15, so a later tap on the synchronous
        // button shows "15s".
        if (isAsynchronous) {
            this.time = -1;
            tvTime.setText("自由");
        } else {
            // A synchronous start records its time as the value to restore after an asynchronous
            // round-trip.
            oldTime = time;
            if (time != -1) {
                tvTime.setText(time + "s");
            } else {
                tvTime.setText("自由");
            }
        }
        if (isAsynchronous) {
            tvSynchro.setSelected(false);
            tvSynchro.setBackgroundResource(R.drawable.shape_grey_c12);
            tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_CC20C1BA));
            tvAsynchronous.setSelected(true);
            tvAsynchronous.setBackgroundResource(R.drawable.shape_green_c12_b1);
            tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_20C1BA));
        } else {
            tvSynchro.setSelected(true);
            tvSynchro.setBackgroundResource(R.drawable.shape_green_c12_b1);
            tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_20C1BA));
            tvAsynchronous.setSelected(false);
            tvAsynchronous.setBackgroundResource(R.drawable.shape_grey_c12);
            tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_CC20C1BA));
        }
        // Keeps the grid items consistent with the selected mode, as each toggle handler also
        // does.
        videoOrderAdapter.setAsynchronous(isAsynchronous);
    }

    /**
     * 监听器
     */
    class OnSeekBarLightListen implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // The raw progress is shown with a percent sign; no scaling is applied, so the label
            // matches the bar's value only if its maximum is 100.
            tvVoice.setText(progress + "%");
            // Zero volume switches the left drawable to the mute icon; any other value uses the
            // normal music icon.
            if (progress == 0) {
                Drawable drawable = mActivity.getResources().getDrawable(R.drawable.video_adjust_pop_music_mute);
                drawable.setDither(true);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first or the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvBgm.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = mActivity.getResources().getDrawable(R.drawable.video_adjust_pop_music);
                drawable.setDither(true);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvBgm.setCompoundDrawables(drawable, null, null, null);
            }
        }

        /**
         * Only progress changes matter here; the touch start and stop callbacks have nothing to
         * do.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * 回调接口
     */
    public interface OnCheckedListener {
        /**
         * 勾选接口
         *
         * @param voice          音量
         * @param time           总时间
         * @param isAsynchronous 是否异步
         */
        void OnCheckedListener(int voice, int time, boolean isAsynchronous);

        /**
         * 编辑列表拖动数据改变操作
         */
        void OnMoveListener(List<VideoInfo> list);
    }


}
