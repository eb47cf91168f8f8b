package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in (service) for Pangle's ad manager. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
