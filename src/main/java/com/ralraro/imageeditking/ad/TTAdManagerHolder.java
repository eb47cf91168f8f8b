/*
 * Initialises the ad SDK once per process with the app's id and its app_name string, and returns
 * the SDK's ad manager to callers.
 */
package com.ralraro.imageeditking.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ralraro.imageeditking.R;

/**
 * 穿山甲广告 SDK：Application 中初始化，之后各页面从这里取 TTAdManager
 */
public final class TTAdManagerHolder {
    /**
     * Plain static flag with no locking, set only after TTAdSdk.init returns, so any later call to
     * init does nothing.
     */
    private static boolean sInit;

    /**
     * Returns the SDK's manager directly and does not check sInit, so init must have run first.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_PANGLE_APP_ID")
                    .appName(context.getString(R.string.app_name))
                    .debug(false)
                    .build());
            sInit = true;
        }
    }
}
