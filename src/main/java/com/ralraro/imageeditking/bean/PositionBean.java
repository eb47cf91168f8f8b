/*
 * Immutable starting offset and rotation for one picture in the free collage.
 */
package com.ralraro.imageeditking.bean;

/**
 * 自由拼图中每张图的初始偏移(px)与旋转角度
 */
public class PositionBean {
    private int x;
    private int y;
    private int angle;

    /**
     * Leaves angle at 0, meaning no rotation.
     */
    public PositionBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public PositionBean(int x, int y, int angle) {
        this.x = x;
        this.y = y;
        this.angle = angle;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getAngle() {
        return angle;
    }
}
