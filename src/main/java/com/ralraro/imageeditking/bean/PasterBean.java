/*
 * Sticker entry that also serves as a multi-type list item. getItemType returns pasterItemType,
 * which lets one adapter mix a photo-picker cell with sticker cells.
 */
package com.ralraro.imageeditking.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 贴纸：url 为贴纸图片。pasterItemType 仅本地使用，0 为选照片格，1 为贴纸
 */
public class PasterBean implements MultiItemEntity {
    private String url;
    private int pasterItemType;

    /**
     * Leaves pasterItemType at 0, the picker-cell type, so an entry built this way shows as a
     * sticker only after setPasterItemType(1).
     */
    public PasterBean() {
    }

    public PasterBean(int pasterItemType) {
        this.pasterItemType = pasterItemType;
    }

    public String getUrl() {
        return url;
    }

    public void setPasterItemType(int pasterItemType) {
        this.pasterItemType = pasterItemType;
    }

    @Override
    public int getItemType() {
        return pasterItemType;
    }
}
