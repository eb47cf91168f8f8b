/*
 * Shows a volume slider popup whose starting value comes from the constructor. init sets the
 * percent text, the bar position and either the mute or the normal icon from that value, and it
 * registers a SeekBar listener that repeats the same updates on every progress change. Each change
 * is also passed to the OnSeekListener, if one has been set. backgroundAlpha changes the alpha of
 * the host activity's window, and the caller controls when that happens.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralraro.imageeditking.R;

public class VoicePopupWindow extends PopupWindow {

    private Activity mActivity;
    SeekBar seekBar;

    TextView tvVoice;
    ImageView ivVolume;
    int voice;
    private View mView;
    private final LayoutInflater minflater;
    private OnSeekListener mOnSeekListener;

    /**
     * setProgress clamps the value to the bar's range, while the text shows the raw value.
     */
    public VoicePopupWindow(Activity activity, int voice) {

        this.mActivity = activity;
        this.voice = voice;
        this.minflater = activity.getLayoutInflater();
        init();
    }

    private void init() {
        mView = minflater.inflate(R.layout.pop_voice, null);
        tvVoice = mView.findViewById(R.id.tv_voice);
        seekBar = mView.findViewById(R.id.seekbar);
        ivVolume = mView.findViewById(R.id.iv_volume);

        // The text, bar and icon are set before the change listener is attached, so this initial
        // setProgress does not reach the OnSeekListener.
        tvVoice.setText(voice + "%");
        seekBar.setProgress(voice);
        // Only exactly 0 shows the mute icon. For example, 1 shows the normal one.
        if (voice == 0) {
            ivVolume.setImageResource(R.drawable.voice_pop_mute_ic);
        } else {
            ivVolume.setImageResource(R.drawable.voice_pop_ic);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvVoice.setText(progress + "%");

                if (progress == 0) {
                    ivVolume.setImageResource(R.drawable.voice_pop_mute_ic);
                } else {
                    ivVolume.setImageResource(R.drawable.voice_pop_ic);
                }
                // The listener is optional and can be set after the popup is built. Changes made
                // while none is set are not reported.
                if (mOnSeekListener != null) {
                    mOnSeekListener.OnSeekListener(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        setContentView(mView);
        // Unlike the time popup, the window takes its content's size and not the full width.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    /**
     * Sets the activity window's alpha, so 0.5f makes it half transparent and 1f makes it opaque
     * again.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager windowManager = mActivity.getWindowManager();
        WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
        attributes.alpha = alpha;
        mActivity.getWindow().setAttributes(attributes);
    }

    public void setOnSeekListener(OnSeekListener onSeekListener) {
        this.mOnSeekListener = onSeekListener;
    }

    public interface OnSeekListener {
        void OnSeekListener(int progress);
    }
}
