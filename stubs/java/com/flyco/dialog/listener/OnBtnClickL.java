package com.flyco.dialog.listener;

/** Stand-in for FlycoDialog (not served): a dialog button's click. */
public interface OnBtnClickL {
    void onBtnClick();
}
