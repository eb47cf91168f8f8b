package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in (service) for the Pangle ad SDK entry point: keeps no account, reaches no network. */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
