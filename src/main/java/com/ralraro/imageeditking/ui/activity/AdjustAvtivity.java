/*
 * Screen for adjusting a clip sequence: it sets the background music volume, the total duration
 * and synchronized or free (asynchronous) timing, and lets the user reorder clips by dragging them
 * in a four-column grid. initData copies the launching intent's extras into fields, and initView
 * builds the adapter, the drag helper and the seek bar listener before calling initUi to show
 * those values. The fields time, isAsynchronous and oldTime are shared by initUi, the mode buttons
 * and the time popup, and time is -1 whenever the duration is free. Closing packs the current
 * values into a RESULT_OK intent.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.AdjustTimeAdapter;
import com.ralraro.imageeditking.adapter.VideoOrderAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.TimeBean;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.DisplayUtils;
import com.ralraro.imageeditking.widget.popupWindow.TimePopupWindow;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class AdjustAvtivity extends BaseActivity {
    @BindView(R.id.lay_close)
    FrameLayout layClose;
    @BindView(R.id.tv_bgm)
    TextView tvBgm;
    @BindView(R.id.sb_voice)
    SeekBar sbVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.lay_total_time)
    LinearLayout layTotalTime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_synchro)
    TextView tvSynchro;
    @BindView(R.id.tv_asynchronous)
    TextView tvAsynchronous;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.iv_state)
    ImageView ivState;

    private List<String> mItemNames;
    /**
     * Clip list from the "data" extra; drags reorder it in place, and it is returned under the
     * same key on close.
     */
    List<VideoInfo> list;
    VideoOrderAdapter videoOrderAdapter;
    /**
     * Starting seek bar progress from the intent; the returned volume is read back from the seek
     * bar, not from this field.
     */
    int bgmVoice;
    /**
     * Total duration in seconds, shown with an "s" suffix; -1 means no fixed duration and shows
     * the 自由 label. Asynchronous mode always forces -1.
     */
    int time;
    boolean isAsynchronous;
    /**
     * Last fixed duration picked in the time popup, restored when switching back to synchronized
     * mode. initUi sets it from the passed duration in synchronized mode, otherwise it stays 15
     * until a pick is made.
     */
    int oldTime = 15;

    @Override
    protected int getLayoutId() {
        return R.layout.pop_adjust;
    }

    /**
     * Missing extras fall back to 0, 0 and false, and list is null when there is no "data" extra;
     * the cast is unchecked.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        bgmVoice = intent.getIntExtra("bgmVoice", 0);
        time = intent.getIntExtra("totalTime", 0);
        isAsynchronous = intent.getBooleanExtra("isAsynchronous", false);
        list = (List<VideoInfo>) intent.getSerializableExtra("data");

    }

    @Override
    protected void initView() {
        // initView reads list, bgmVoice, time and isAsynchronous, so it relies on initData having
        // filled them.
        immersionBar.fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarColor(R.color.color_FF4040)     //状态栏颜色
                .statusBarDarkFont(true)    //状态栏深色字体
                .init();
        videoOrderAdapter = new VideoOrderAdapter(mActivity);
        rvVideo.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvVideo.setAdapter(videoOrderAdapter);
        videoOrderAdapter.setNewData(list);
        // Drag-only reordering: the callback enlarges an item while it is held, keeps list and the
        // number labels in the same order, and renumbers after each move.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                int swipeFlags;
                // The grid lets items move in all four directions; any other layout manager limits
                // dragging to vertical. Swiping is off in both cases.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    swipeFlags = 0;

                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = 0;
                }
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Move the data and the labels together, so both lists keep the same order. onMoved
                // then renumbers the labels from that order.
                int step = fromPosition < toPosition ? 1 : -1;
                // Example: moving from 1 to 3 swaps (1,2) then (2,3), so the dragged item lands at
                // 3 and the old items 2 and 3 shift to 1 and 2.
                for (int i = fromPosition; i != toPosition; i += step) {
                    Collections.swap(list, i, i + step);
                    Collections.swap(videoOrderAdapter.getTvList(), i, i + step);
                }
                // A move notification rather than a full refresh keeps the held view attached, so
                // the drag continues.
                videoOrderAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //不在闲置状态
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

                    //拖动时放大Item
                    viewHolder.itemView.setScaleX(1.5f);
                    viewHolder.itemView.setScaleY(1.5f);
                    viewHolder.itemView.invalidate();
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);

                if (viewHolder.itemView != null) {
                    //还原
                    viewHolder.itemView.setScaleX(1.0f);
                    viewHolder.itemView.setScaleY(1.0f);
                    viewHolder.itemView.invalidate();
                }
            }

            @Override
            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
                //重新编号
                for (int i = 0; i < videoOrderAdapter.getTvList().size(); i++) {
                    videoOrderAdapter.getTvList().get(i).setText(i + 1 + "");
                }
            }

            // Left empty because the swipe flags are 0, so this callback never fires.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        mItemTouchHelper.attachToRecyclerView(rvVideo);
        sbVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the percentage label, and at 0 switches the music icon to the mute
                // image.
                tvVoice.setText(progress + "%");
                if (progress == 0) {
                    Drawable nav_up = mActivity.getResources().getDrawable(R.drawable.video_adjust_pop_music_mute);
                    nav_up.setDither(true);
                    // setCompoundDrawables draws using the drawable's own bounds, so they must be
                    // set here or the icon would not appear.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvBgm.setCompoundDrawables(nav_up, null, null, null);
                } else {
                    Drawable nav_up = mActivity.getResources().getDrawable(R.drawable.video_adjust_pop_music);
                    nav_up.setDither(true);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvBgm.setCompoundDrawables(nav_up, null, null, null);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Called after the seek bar listener is attached so that setting the progress also fills
        // in the percent label and icon.
        initUi(bgmVoice, time, isAsynchronous);
    }

    @Override
    protected void getDatas() {

    }

    @OnClick({R.id.lay_close, R.id.lay_total_time, R.id.tv_synchro, R.id.tv_asynchronous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns the reordered list, the seek bar's current progress, time and the mode, then
            // closes with a custom exit animation.
            case R.id.lay_close:
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) list);
                intent.putExtra("bgmVoice", sbVoice.getProgress());
                intent.putExtra("totalTime", time);
                intent.putExtra("isAsynchronous", isAsynchronous);
                setResult(RESULT_OK, intent);
                finish();
                // Must follow finish so the exit uses these animations instead of the default
                // transition.
                overridePendingTransition(R.anim.anim_no, R.anim.pop_music_hide);
                break;
            // The two mode buttons act as one toggle: tapping either one flips between
            // synchronized and asynchronous, and the branches here mirror those under
            // tv_asynchronous.
            case R.id.tv_synchro:
                if (tvSynchro.isSelected()) {
                    isAsynchronous = true;
                    tvSynchro.setSelected(false);
                    tvSynchro.setBackgroundResource(R.drawable.shape_grey_c12);
                    tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    tvAsynchronous.setSelected(true);
                    tvAsynchronous.setBackgroundResource(R.drawable.shape_red_c12);
                    tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    time = -1;
                    tvTotalTime.setText("自由");
                    videoOrderAdapter.setAsynchronous(true);
                } else {
                    isAsynchronous = false;
                    tvSynchro.setSelected(true);
                    tvSynchro.setBackgroundResource(R.drawable.shape_red_c12);
                    tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    tvAsynchronous.setSelected(false);
                    tvAsynchronous.setBackgroundResource(R.drawable.shape_grey_c12);
                    tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    // Restores the last fixed duration. Example: pick 30 in the popup (oldTime
                    // 30), switch to free (time -1), then switch back and time is 30 again.
                    time = oldTime;
                    // oldTime can itself be -1 if the free option was picked in the popup.
                    if (time != -1)
                        tvTotalTime.setText(time + "s");
                    else tvTotalTime.setText("自由");
                    videoOrderAdapter.setAsynchronous(false);
                }
                break;
            case R.id.tv_asynchronous:
                if (tvAsynchronous.isSelected()) {
                    isAsynchronous = false;
                    tvAsynchronous.setSelected(false);
                    tvAsynchronous.setBackgroundResource(R.drawable.shape_grey_c12);
                    tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    tvSynchro.setSelected(true);
                    tvSynchro.setBackgroundResource(R.drawable.shape_red_c12);
                    tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    time = oldTime;
                    if (time != -1)
                        tvTotalTime.setText(time + "s");
                    else tvTotalTime.setText("自由");
                    videoOrderAdapter.setAsynchronous(false);
                } else {
                    isAsynchronous = true;
                    tvAsynchronous.setSelected(true);
                    tvAsynchronous.setBackgroundResource(R.drawable.shape_red_c12);
                    tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    tvSynchro.setSelected(false);
                    tvSynchro.setBackgroundResource(R.drawable.shape_grey_c12);
                    tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    time = -1;
                    tvTotalTime.setText("自由");
                    videoOrderAdapter.setAsynchronous(true);
                }
                break;
            // Opens the duration picker and swaps the arrow icon, which the dismiss listener
            // switches back.
            case R.id.lay_total_time:
                ivState.setImageResource(R.drawable.adjust_time_open);
                TimePopupWindow timePopupWindow = new TimePopupWindow(mActivity, time, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        AdjustTimeAdapter adapter1 = (AdjustTimeAdapter) adapter;
                        adapter1.setSelectPosition(position);
                        // A pick sets both time and oldTime whatever the current mode, and the
                        // label follows the picked value.
                        time = ((TimeBean) adapter1.getData().get(position)).getTime();
                        oldTime = time;
                        if (time != -1)
                            tvTotalTime.setText(time + "s");
                        else tvTotalTime.setText("自由");
                        adapter.notifyDataSetChanged();
                    }
                });
                timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivState.setImageResource(R.drawable.adjust_time_close);
                    }
                });
                // Gravity 0 places the popup from the top-left corner, offset 190 dp down, with
                // the dp value converted to pixels.
                timePopupWindow.showAtLocation(LayoutInflater.from(mActivity).inflate(R.layout.pop_adjust, null), 0, 0, DisplayUtils.dip2px(mActivity, 190.0F));
                break;
        }
    }

    /**
     * Applies a full state. In asynchronous mode it overrides the given time with -1 and leaves
     * oldTime unchanged. Example: initUi(50, 30, false) sets progress 50, time 30 and oldTime 30,
     * shows "30s" and selects the synchronized button.
     */
    public void initUi(int bgm, int time, boolean asynchronous) {
        sbVoice.setProgress(bgm);
        this.time = time;
        this.isAsynchronous = asynchronous;
        if (!asynchronous) {
            oldTime = time;
            if (time != -1)
                tvTotalTime.setText(time + "s");
            else tvTotalTime.setText("自由");
        } else {
            this.time = -1;
            tvTotalTime.setText("自由");
        }
        if (asynchronous) {
            tvSynchro.setSelected(false);
            tvSynchro.setBackgroundResource(R.drawable.shape_grey_c12);
            tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_white));
            tvAsynchronous.setSelected(true);
            tvAsynchronous.setBackgroundResource(R.drawable.shape_red_c12);
            tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_white));
        } else {
            tvSynchro.setSelected(true);
            tvSynchro.setBackgroundResource(R.drawable.shape_red_c12);
            tvSynchro.setTextColor(mActivity.getResources().getColor(R.color.color_white));
            tvAsynchronous.setSelected(false);
            tvAsynchronous.setBackgroundResource(R.drawable.shape_grey_c12);
            tvAsynchronous.setTextColor(mActivity.getResources().getColor(R.color.color_white));
        }
        // Keeps the adapter's mode in step with the selected button.
        videoOrderAdapter.setAsynchronous(asynchronous);
    }

}
