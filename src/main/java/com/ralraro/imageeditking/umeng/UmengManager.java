/*
 * Forwards page lifecycle events to Umeng analytics through a lazily created shared instance.
 * UAppOnResume and UAppOnPause should be called in pairs from the same page with the same
 * pageName, so the page-start and page-end events match.
 */
package com.ralraro.imageeditking.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟页面统计
 */
public class UmengManager {
    private static UmengManager umengManager;

    public static UmengManager getInstance() {
        if (umengManager == null) {
            umengManager = new UmengManager();
        }
        return umengManager;
    }

    public void UAppOnResume(Context context, String pageName) {
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    public void UAppOnPause(Context context, String pageName) {
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }
}
