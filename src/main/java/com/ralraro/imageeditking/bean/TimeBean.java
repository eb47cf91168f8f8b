/*
 * Immutable duration option whose seconds value is fixed at construction and read through getTime.
 */
package com.ralraro.imageeditking.bean;

/**
 * 时长(秒)，-1 为自由
 */
public class TimeBean {
    private int time;

    public TimeBean(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
