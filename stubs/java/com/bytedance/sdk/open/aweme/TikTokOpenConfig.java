package com.bytedance.sdk.open.aweme;

/** Stand-in (service) for the Douyin open SDK's settings: the app's client key. */
public class TikTokOpenConfig {
    public final String clientKey;

    public TikTokOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
