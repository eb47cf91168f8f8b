/*
 * Filter list entry with a fixed style number and a selected flag. The one-argument constructor
 * leaves the flag false, and only setSelect changes it afterwards.
 */
package com.ralraro.imageeditking.bean;

/**
 * 滤镜项，type 为 BitmapFilter 的样式号，0 为原图
 */
public class FiltersBitmapBean {
    private int type;
    private boolean select;

    public FiltersBitmapBean(int type) {
        this.type = type;
    }

    public FiltersBitmapBean(int type, boolean select) {
        this.type = type;
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
