/*
 * Shows a full-width text-input popup that handles the soft keyboard itself. The constructor
 * inflates the layout, focuses the EditText and asks for the keyboard, then configures the popup.
 * setEditContent loads the text and turns on change reporting, start shows the popup over the
 * activity's decor view, and close or dismiss hide the keyboard first. While the keyboard is
 * requested, a global-layout listener on llContent measures the gap between the screen bottom and
 * the visible frame, and reports it to a KeyboardHeightObserver as a keyboard height or, when
 * negative, as a bottom-bar height.
 */
package com.ralraro.imageeditking.widget.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.widget.DragTextView;

public class EditPopupWindow extends PopupWindow {
    private Activity mActivity;
    private final LayoutInflater minflater;
    private View mView;
    private EditText editContent;
    private DragTextView dragTextView;
    private String editTxt;
    private LinearLayout llContent;

    public EditPopupWindow(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        minflater = mActivity.getLayoutInflater();
        init();
        initPop();
    }

    @Override
    public void dismiss() {
        // close() and the popup's own dismissal both pass through this override, so the keyboard
        // is hidden on every way out.
        closeKeybord(editContent, mActivity);//关闭键盘
        super.dismiss();
    }

    private void init() {
        mView = minflater.inflate(R.layout.pop_edit, null);
        llContent = mView.findViewById(R.id.ll_content);
        editContent = mView.findViewById(R.id.edit_content);
        editContent.setFocusable(true);
        editContent.setFocusableInTouchMode(true);
        // Focus is requested and the keyboard asked for at construction, before the popup is
        // shown; setEditContent asks again once it shows.
        editContent.requestFocus();
        openKeybord(editContent);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is only logged, and only when a DragTextView is attached. Reporting
                // below still applies to empty text, which trims to an empty string.
                if (TextUtils.isEmpty(s.toString())) {
                    if (dragTextView != null) {
                        LogUtils.i("afterTextChanged空了");
                    }

                }
                // Reports only once setEditContent has set editTxt, and only when the trimmed text
                // differs from it. editTxt then tracks the last reported text. Example: editTxt "ab",
                // typed "ab " → trimmed "ab" matches, so there is no callback.
                if (listener != null && editTxt != null && !editTxt.equals(s.toString().trim())) {
                    LogUtils.i("出啊说的话卡ushd--" + s.toString().trim());
                    listener.onAfterTextChanged(s.toString().trim());
                    editTxt = s.toString().trim();
                }
            }
        });

    }

    /**
     * editTxt is set before setText because setText fires afterTextChanged; loading text equal to
     * editTxt then sends no callback. Text with surrounding spaces, such as " ab", trims to "ab"
     * and is reported. text must not be null, since text.length() is read.
     */
    public void setEditContent(String text) {
        this.editTxt = text;
        if (editContent != null) {
            editContent.setText(text);
            editContent.setSelection(text.length());
            openKeybord(editContent);
        }
    }

    /**
     * Runs after init so that mView already exists for setContentView.
     */
    private void initPop() {
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // setSoftInputMode stores a single value, so the mode in effect is
        // SOFT_INPUT_ADJUST_RESIZE from this second call.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        setAnimationStyle(R.style.PopAnimation);
    }


    public DragTextView getDragTextView() {
        return dragTextView;
    }

    public void setDragTextView(DragTextView dragTextView) {
        this.dragTextView = dragTextView;

    }


    /**
     * Builds a listener that pads contentView's bottom by the gap between the display height and
     * the bottom of decorView's visible frame, and clears the padding when there is no gap.
     * Example: heightPixels 2400 and r.bottom 1600 give 800 px of bottom padding. setPadding is
     * skipped when the value is unchanged, since each call requests another layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {

        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);
                final int heightDiff = decorView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
                if (heightDiff != 0) {
                    if (contentView.getPaddingBottom() != heightDiff) {
                        //如果底部存在虚拟键盘导航栏，则加上虚拟键盘的高度
                        contentView.setPadding(0, 0, 0, heightDiff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }


    /**
     * 关闭软键盘
     */
    public void closeKeybord(EditText mEditText, Context mContext) {
        // Uses the EditText's window token; flag 0 hides the keyboard even if it was shown with
        // SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Kept in one final field so that openKeybord can remove and re-add the same instance; a new
     * lambda each time could not be removed.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        if (llContent != null) {
            handleOnGlobalLayout();
        }
    };

    public void openKeybord(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which closeKeybord does
        // on dismiss.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);

        // Each call keeps a single layout listener registered on llContent, which recomputes
        // keyboard height on every layout pass.
        if (llContent != null) {
            llContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            llContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void start() {
        // Does nothing while the popup is showing or while the activity's window has no token.
        View parent = mActivity.getWindow().getDecorView();
        if (isShowing() || parent.getWindowToken() == null) {
            return;
        }
        // ColorDrawable(0) is a fully transparent background. NO_GRAVITY with offsets 0,0 places
        // the popup at the top-left of the decor view's window.
        setBackgroundDrawable(new ColorDrawable(0));
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);

    }

    public void close() {
        // Clearing the observer first stops further height callbacks; the layout listener stays
        // attached but checks it for null.
        observer = null;
        dismiss();
    }

    /**
     * Null until setKeyboardHeightObserver is called; each report checks it first.
     */
    private KeyboardHeightObserver observer;

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }


    /**
     * Hold the last non-zero height measured in each orientation; a zero reading does not
     * overwrite them.
     */
    private int keyboardLandscapeHeight;
    private int keyboardPortraitHeight;

    private int getScreenOrientation() {
        return mActivity.getResources().getConfiguration().orientation;
    }

    /**
     * Example: with a screen height of 2000 and a visible bottom of 1200, 800 is reported for the
     * current orientation. With a visible bottom of 2100, the bottom-bar height of 100 is reported
     * and the keyboard height becomes 0.
     */
    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        llContent.getWindowVisibleDisplayFrame(rect);

        int orientation = getScreenOrientation();
        int keyboardHeight = screenSize.y - rect.bottom;
        if (keyboardHeight < 0) {//虚拟键盘高度小于0时应该是在底部有做个虚的栏
            if (observer != null) {
                // A negative difference is reported as a positive bottom-bar height. The keyboard
                // height below is then taken as 0.
                observer.onVirtualBottomHeight(-keyboardHeight);
            }
            keyboardHeight = 0;
        }

        // Zero is reported on every layout pass with no keyboard, so observers can receive the
        // same value many times.
        if (keyboardHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            keyboardPortraitHeight = keyboardHeight;
            notifyKeyboardHeightChanged(keyboardPortraitHeight, orientation);
        } else {
            keyboardLandscapeHeight = keyboardHeight;
            notifyKeyboardHeightChanged(keyboardLandscapeHeight, orientation);
        }
    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        if (observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }


    /**
     * The callback is consulted only after setEditContent has set editTxt.
     */
    public void setOnListener(onClickListener listener) {
        this.listener = listener;
    }

    private onClickListener listener;

    public interface onClickListener {
        void onAfterTextChanged(String text);
    }


}
