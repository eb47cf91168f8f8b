/*
 * Shows a blocking agreement prompt. Agreeing dismisses and calls onClick. Disagreeing dismisses
 * and finishes the host activity without telling the listener. Either link first notifies
 * onClickPrivacy and then opens PrivacyProtocolActivity, leaving the dialog up.
 */
package com.ralraro.imageeditking.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.ui.activity.PrivacyProtocolActivity;

/**
 * 首次启动的用户协议与隐私政策确认. Accept reports onClick; the two links open the user agreement
 * (1) and the privacy policy (2) and leave the dialog up; decline closes the app.
 */
public class PrivacyDialog extends Dialog {
    private OnClickListener listener;

    public PrivacyDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        setContentView(R.layout.dialog_privacy);
        // With cancel disabled, back presses and outside touches cannot close the dialog, so only
        // the agree or disagree buttons end it.
        setCancelable(false);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            // The activity given to the constructor is finished here, not the dialog's own
            // context.
            activity.finish();
        });
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> openProtocol(false));
        findViewById(R.id.tv_privacy).setOnClickListener(v -> openProtocol(true));
    }

    private void openProtocol(boolean isPrivacy) {
        if (listener != null) listener.onClickPrivacy(isPrivacy);
        // The listener is told first, then the protocol screen opens with 2 when isPrivacy is true
        // and 1 otherwise.
        PrivacyProtocolActivity.open(getContext(), isPrivacy ? 2 : 1);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick();

        void onClickPrivacy(boolean isPrivacy);
    }
}
