package com.bytedance.sdk.open.aweme;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;

/** Stand-in (service) for the Douyin open SDK's entry point: it keeps no account. */
public class TikTokOpenApiFactory {
    public static boolean init(TikTokOpenConfig openConfig) {
        return true;
    }

    public static TiktokOpenApi create(Activity activity) {
        return new TiktokOpenApi(activity);
    }
}
