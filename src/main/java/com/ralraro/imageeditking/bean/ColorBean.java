/*
 * Holds a color choice as two int color values and a selection flag, with constructors that each
 * set only some of them.
 */
package com.ralraro.imageeditking.bean;

public class ColorBean {
    private int srcColor;  //颜色值
    private int bgColor;
    /**
     * Only the constructors taking a boolean, or setSelect, set this; false otherwise.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSrcColor() {
        return srcColor;
    }

    public void setSrcColor(int srcColor) {
        this.srcColor = srcColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
    public ColorBean(int srcColor, int bgColor ,boolean select) {
        this.srcColor = srcColor;
        this.bgColor = bgColor;
        this.select = select;
    }

    public ColorBean(int srcColor, int bgColor) {
        this.srcColor = srcColor;
        this.bgColor = bgColor;
    }

    /**
     * srcColor stays 0 in this and the next constructor, so only bgColor carries a color.
     */
    public ColorBean(int bgColor, boolean select) {
        this.bgColor = bgColor;
        this.select = select;
    }
    public ColorBean(int bgColor) {
        this.bgColor = bgColor;
    }
}
