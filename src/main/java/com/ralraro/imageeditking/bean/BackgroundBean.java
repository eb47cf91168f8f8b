/*
 * Describes one background choice by image resource ids, an optional title and a selection flag.
 * Each constructor fills only some fields; the rest keep the Java defaults of 0, null or false.
 */
package com.ralraro.imageeditking.bean;

public class BackgroundBean {

    private int srcImgResource;  //代表资源文件中的背景图片样式
    private int slectedImgResource;  //代表资源文件中的背景图片样式
    private int realImgResource;//实际背景图片样式
    private String title;  //样式标题
    /**
     * Only the constructor taking a boolean, or setSelect, makes this true; it is false otherwise.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSrcImgResource() {
        return srcImgResource;
    }

    public void setSrcImgResource(int srcImgResource) {
        this.srcImgResource = srcImgResource;
    }

    public int getRealImgResource() {
        return realImgResource;
    }

    public void setRealImgResource(int realImgResource) {
        this.realImgResource = realImgResource;
    }

    public int getSlectedImgResource() {
        return slectedImgResource;
    }

    public void setSlectedImgResource(int slectedImgResource) {
        this.slectedImgResource = slectedImgResource;
    }

    /**
     * Leaves title null and select false.
     */
    public BackgroundBean(int srcImgResource, int slectedImgResource, int realImgResource) {
        this.srcImgResource = srcImgResource;
        this.slectedImgResource = slectedImgResource;
        this.realImgResource = realImgResource;
    }

    /**
     * Argument order is source id, then real image id, then the flag; slectedImgResource stays 0.
     */
    public BackgroundBean(int srcImgResource,int realImgResource , boolean select) {
        this.srcImgResource = srcImgResource;
        this.realImgResource = realImgResource;
        this.select = select;
    }

    public BackgroundBean(int srcImgResource, int realImgResource) {
        this.srcImgResource = srcImgResource;
        this.realImgResource = realImgResource;
    }

    /**
     * The third argument is the title, so realImgResource stays 0 here, unlike in the other three
     * constructors.
     */
    public BackgroundBean(int srcImgResource, int slectedImgResource, String title) {
        this.srcImgResource = srcImgResource;
        this.slectedImgResource = slectedImgResource;
        this.title = title;
    }
}
