/*
 * Sends debug messages under one fixed tag, with log at error level and i at info level, only
 * while the DEBUG switch is on.
 */
package com.ralraro.imageeditking.utils;

import android.util.Log;

/**
 * 调试日志，固定 TAG，DEBUG 为 false 时不输出
 */
public class LogUtils {
    private static final boolean DEBUG = true;
    private static final String TAG = "imageeditking";

    public static void log(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }
}
