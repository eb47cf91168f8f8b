/*
 * Describes one layout template: size, image paths, mask resource ids, an icon, flags, a VIP and
 * label code, and a list of coordinate entries. It is serializable so it can be passed as a whole
 * object. It also serves as a multi-type list item; the adapter reads getItemType, which returns a
 * separate itemType field, not layoutId. Constructors set only layoutId, the icon and optionally
 * mask ids and the gif flag; other fields keep defaults until their setters run.
 */
package com.ralraro.imageeditking.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class LayoutBean implements Serializable, MultiItemEntity {
    private int localBg;
    private int width;  //图片的宽
    private int height;  //图片的高
    private String bgImg;  //背景图片
    private String srcImg;  //资源图片
    private String effectImg;  //实际效果图片
    private boolean isGif;
    private int layoutId;
    private int iconResourse;

    private int vipUse;

    public int getVipUse() {
        return vipUse;
    }

    public void setVipUse(int vipUse) {
        this.vipUse = vipUse;
    }

    private int label;

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public int getLocalBg() {
        return localBg;
    }

    public void setLocalBg(int localBg) {
        this.localBg = localBg;
    }

    public boolean isGif() {
        return isGif;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getSrcImg() {
        return srcImg;
    }

    public void setSrcImg(String srcImg) {
        this.srcImg = srcImg;
    }

    public String getEffectImg() {
        return effectImg;
    }

    public void setEffectImg(String effectImg) {
        this.effectImg = effectImg;
    }

    /**
     * The field named coordinates is reached only through getTemplateVideoBeanList and
     * setTemplateVideoBeanList. Because the class is Serializable, each element of this list must
     * be serializable too, or writing the bean throws NotSerializableException.
     */
    List<TemplateVideoBean> coordinates;

    public List<TemplateVideoBean> getTemplateVideoBeanList() {
        return coordinates;
    }

    public void setTemplateVideoBeanList(List<TemplateVideoBean> templateVideoBeanList) {
        this.coordinates = templateVideoBeanList;
    }


    /**
     * Leaves isGif false; the five-argument form below differs only by setting it.
     */
    public LayoutBean(int layoutId, int iconResourse, int maskSrcId, int maskBgId) {
        this.layoutId = layoutId;
        this.iconResourse = iconResourse;
        this.maskSrcId = maskSrcId;
        this.maskBgId = maskBgId;
    }
    public LayoutBean(int layoutId, int iconResourse, int maskSrcId, int maskBgId,boolean isGif) {
        this.layoutId = layoutId;
        this.iconResourse = iconResourse;
        this.maskSrcId = maskSrcId;
        this.maskBgId = maskBgId;
        this.isGif = isGif;
    }



    public LayoutBean() {
    }

    private int maskSrcId;

    public int getMaskSrcId() {
        return maskSrcId;
    }

    public void setMaskSrcId(int maskSrcId) {
        this.maskSrcId = maskSrcId;
    }

    public int getMaskBgId() {
        return maskBgId;
    }

    public void setMaskBgId(int maskBgId) {
        this.maskBgId = maskBgId;
    }

    private int maskBgId;

    /**
     * getType and setType are aliases for layoutId, so setType overwrites the layout id; neither
     * touches itemType.
     */
    public int getType() {
        return layoutId;
    }

    public void setType(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getIconResourse() {
        return iconResourse;
    }

    public void setIconResourse(int iconResourse) {
        this.iconResourse = iconResourse;
    }

    public LayoutBean(int layoutId, int iconResourse) {
        this.layoutId = layoutId;
        this.iconResourse = iconResourse;
    }
    public LayoutBean(int layoutId, int iconResourse,boolean isGif) {
        this.layoutId = layoutId;
        this.iconResourse = iconResourse;
        this.isGif = isGif;
    }

    /**
     * No constructor assigns this, so it reads 0 until setItemType is called.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }



    /**
     * Returned to the multi-item adapter to choose the view type for this row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


}
