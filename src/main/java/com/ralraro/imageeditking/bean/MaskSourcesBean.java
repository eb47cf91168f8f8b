/*
 * Holds a mask image resource id set at construction and an icon id that stays 0 until setImgIcon
 * is called.
 */
package com.ralraro.imageeditking.bean;

public class MaskSourcesBean {
    int imgResources;
    int imgIcon;
    public int getImgIcon() {
        return imgIcon;
    }

    public void setImgIcon(int imgIcon) {
        this.imgIcon = imgIcon;
    }

    public MaskSourcesBean(int imgResources) {
        this.imgResources = imgResources;
    }

    public int getImgResources() {
        return imgResources;
    }

    public void setImgResources(int imgResources) {
        this.imgResources = imgResources;
    }
}
