package com.umeng.socialize.bean;

/** Stand-in (service) for Umeng share's platforms. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
