package com.bytedance.sdk.openadsdk;

/** Stand-in (service) for Pangle's ad load type. */
public enum TTAdLoadType {
    LOAD
}
