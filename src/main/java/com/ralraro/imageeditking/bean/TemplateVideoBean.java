/*
 * Describes one image cell of a template: its size, four margins, three fine-tuning offsets and
 * the mask resource that covers the cell. All values are plain ints with no derived fields, and
 * getters and setters read and write them directly. Because the class is Serializable, a cell or a
 * list of cells can be put into an Intent or Bundle as a Serializable extra.
 */
package com.ralraro.imageeditking.bean;

import java.io.Serializable;

/**
 * 模板中一个图片格子：宽高与边距单位为 dp，*MarginFloat 为微调量；localBgResourse 为格子的遮罩图
 */
public class TemplateVideoBean implements Serializable {
    private int width;
    private int height;
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;
    /**
     * Only left, top and right have a fine-tuning offset; there is no bottom counterpart.
     */
    private int leftMarginFloat;
    private int topMarginFloat;
    private int rightMarginFloat;
    /**
     * An int resource id; 0, the default, means no mask resource has been set.
     */
    private int localBgResourse;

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

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    /**
     * rightMargin and bottomMargin have getters but no setters in this class, so code here can
     * only read them.
     */
    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getLeftMarginFloat() {
        return leftMarginFloat;
    }

    public void setLeftMarginFloat(int leftMarginFloat) {
        this.leftMarginFloat = leftMarginFloat;
    }

    public int getTopMarginFloat() {
        return topMarginFloat;
    }

    public void setTopMarginFloat(int topMarginFloat) {
        this.topMarginFloat = topMarginFloat;
    }

    public int getRightMarginFloat() {
        return rightMarginFloat;
    }

    public int getLocalBgResourse() {
        return localBgResourse;
    }

    public void setLocalBgResourse(int localBgResourse) {
        this.localBgResourse = localBgResourse;
    }
}
