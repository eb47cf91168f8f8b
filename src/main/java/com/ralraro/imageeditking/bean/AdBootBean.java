/*
 * Read-only holder for an ad's image address and click target; nothing in the class assigns its
 * fields.
 */
package com.ralraro.imageeditking.bean;

/**
 * 开屏/弹窗广告：imageUrl 为图片，url 为点击目标(apk 下载地址、网页或应用包名)
 */
public class AdBootBean {
    private String imageUrl;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
