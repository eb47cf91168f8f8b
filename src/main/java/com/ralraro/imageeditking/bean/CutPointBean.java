/*
 * Pairs a horizontal position with either a boundary flag or an ImageView, depending on which
 * constructor built it.
 */
package com.ralraro.imageeditking.bean;

import android.widget.ImageView;

public class CutPointBean {

    boolean isBoundary;  //判断是否为边界点
    private int x;       //移动X坐标
   private ImageView imageView; //边界图片

    public CutPointBean(int x, boolean isBoundary) {
        this.x = x;
        this.isBoundary = isBoundary;
    }

    /**
     * This constructor leaves isBoundary false and the first one leaves imageView null, so callers
     * must know which kind of data a given point holds.
     */
    public CutPointBean(int x, ImageView imageView) {
        this.x = x;
        this.imageView = imageView;
    }

    public boolean isBoundary() {
        return isBoundary;
    }

    public void setBoundary(boolean boundary) {
        isBoundary = boundary;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
