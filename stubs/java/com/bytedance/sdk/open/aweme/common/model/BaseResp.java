package com.bytedance.sdk.open.aweme.common.model;

/** Stand-in (service) for the Douyin open SDK's response base. */
public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
