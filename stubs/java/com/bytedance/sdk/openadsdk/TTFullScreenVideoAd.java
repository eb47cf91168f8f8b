package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in (service) for Pangle's full-screen video ad: a placeholder "ad" dialog with a close control. */
public class TTFullScreenVideoAd {
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        PlaceholderAd.dialog(activity, null, () -> {
        });
    }
}
