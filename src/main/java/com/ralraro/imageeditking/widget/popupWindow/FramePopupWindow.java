/*
 * Shows a full-width popup with three seek bars for frame, margin and corner values, plus two
 * panels of which setShowFrame makes one visible. The constructor inflates pop_frame and wires all
 * three bars to one shared listener, which tells them apart by view id, writes the progress into
 * the matching label and forwards it to the OnSeekListener given through setOnSeekListener. The
 * popup also keeps color and background lists that callers set and read, and getSelectColor and
 * getSelectBg index those lists with the stored selection positions.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.bean.BackgroundBean;
import com.ralraro.imageeditking.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

public class FramePopupWindow extends PopupWindow {

    private Activity mActivity;
    private View mView;
    private final LayoutInflater minflater;
    private OnSeekListener mOnSeekListener;
    SeekBar sbFrame, sbMargin, sbCorner;
    TextView tvFrame, tvbMargin, tvbCorner;
    LinearLayout layBg, layFrame;
    /**
     * Starts empty; callers swap in their own list through setColorList.
     */
    List<ColorBean> colorList = new ArrayList<>();
    List<BackgroundBean> bgList = new ArrayList<>();
    /**
     * Indexes bgList in getSelectBg; selectColorPosition plays the same role for colorList.
     */
    int selectBgPosition;
    int selectColorPosition;

    public FramePopupWindow(Activity activity) {
        mActivity = activity;
        this.selectBgPosition = selectBgPosition;
        this.selectColorPosition = selectColorPosition;
        minflater = activity.getLayoutInflater();
        init();
    }

    private void init() {
        mView = minflater.inflate(R.layout.pop_frame, null);
        sbFrame = mView.findViewById(R.id.sb_frame);
        sbMargin = mView.findViewById(R.id.sb_margin);
        sbCorner = mView.findViewById(R.id.sb_corner);
        tvFrame = mView.findViewById(R.id.tv_frame);
        tvbMargin = mView.findViewById(R.id.tv_margin);
        tvbCorner = mView.findViewById(R.id.tv_corner);
        ImageView ivDown = mView.findViewById(R.id.iv_down);
        layBg = mView.findViewById(R.id.lay_bg);
        layFrame = mView.findViewById(R.id.lay_frame);

        ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // One listener serves all three bars; onProgressChanged picks the action from the bar's
        // id.
        sbFrame.setOnSeekBarChangeListener(seekBarChangeListener);
        sbMargin.setOnSeekBarChangeListener(seekBarChangeListener);
        sbCorner.setOnSeekBarChangeListener(seekBarChangeListener);

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.PopAnimation);
    }

    /**
     * True shows lay_frame and hides lay_bg; false does the reverse.
     */
    public void setShowFrame(boolean showFrame) {
        if (showFrame) {
            layFrame.setVisibility(View.VISIBLE);
            layBg.setVisibility(View.GONE);
        } else {
            layBg.setVisibility(View.VISIBLE);
            layFrame.setVisibility(View.GONE);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        mActivity.getWindowManager();
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = bgAlpha; //0.0-1.0
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * As a field initializer this runs before the constructor body, so it is already set when init
     * attaches it to the bars.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            switch (seekBar.getId()) {
                case R.id.sb_frame:
                    // With no listener registered the label is not updated either, so the text
                    // only follows the bar once setOnSeekListener has been called.
                    if (mOnSeekListener != null) {
                        // Concatenating with "" makes a string; passing the int straight to
                        // setText would treat it as a string resource id. Dragging to 12 shows
                        // "12" and reports 12.
                        tvFrame.setText(progress + "");
                        mOnSeekListener.OnFrameSeekListener(seekBar.getProgress());
                    }
                    break;
                case R.id.sb_margin:
                    if (mOnSeekListener != null) {
                        tvbMargin.setText(progress + "");
                        mOnSeekListener.OnMarginSeekListener(seekBar.getProgress());
                    }
                    break;
                case R.id.sb_corner:
                    if (mOnSeekListener != null) {
                        tvbCorner.setText(progress + "");
                        mOnSeekListener.OnCornerSeekListener(seekBar.getProgress());
                    }
                    break;
                default:
                    break;
            }
        }

        // Nothing happens at the start or end of a drag; values are sent on every progress change,
        // including changes made in code, because the fromUser flag is never checked.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    public List<ColorBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorBean> colorList) {
        this.colorList = colorList;
    }

    public List<BackgroundBean> getBgList() {
        return bgList;
    }

    public void setBgList(List<BackgroundBean> bgList) {
        this.bgList = bgList;
    }

    /**
     * Throws IndexOutOfBoundsException if colorList has no entry at selectColorPosition, for
     * example while the list is still empty.
     */
    public ColorBean getSelectColor() {
        return colorList.get(selectColorPosition);
    }

    /**
     * Behaves like getSelectColor, but uses bgList and selectBgPosition.
     */
    public BackgroundBean getSelectBg() {
        return bgList.get(selectBgPosition);
    }

    public void setOnSeekListener(OnSeekListener onSeekListener) {
        this.mOnSeekListener = onSeekListener;
    }

    /**
     * Each method receives the bar's current progress.
     */
    public interface OnSeekListener {
        void OnFrameSeekListener(int progress);

        void OnMarginSeekListener(int progress);

        void OnCornerSeekListener(int progress);
    }

}
