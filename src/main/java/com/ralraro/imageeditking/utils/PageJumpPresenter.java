/*
 * Starts another activity from the given one, optionally with a Bundle of extras, and optionally
 * finishes the calling activity after the start; the three-argument form passes no extras.
 */
package com.ralraro.imageeditking.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转，isFinish 为 true 时关闭当前页
 */
public class PageJumpPresenter {

    public static void junmp(Activity activity, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    public static void junmp(Activity activity, Class<?> cls, boolean isFinish) {
        junmp(activity, cls, null, isFinish);
    }
}
