package com.umeng.analytics;

import android.content.Context;

/** Stand-in (service) for Umeng analytics: it records and sends nothing. */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
