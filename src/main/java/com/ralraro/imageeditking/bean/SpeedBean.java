/*
 * Read-only holder for one speed multiplier; nothing in the class sets it.
 */
package com.ralraro.imageeditking.bean;

/**
 * 播放速度倍数
 */
public class SpeedBean {
    private float speed;

    public float getSpeed() {
        return speed;
    }
}
