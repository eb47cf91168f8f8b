/*
 * Pairs a title String with an int iconResourse value, set either by the two-argument constructor
 * or by the setters.
 */
package com.ralraro.imageeditking.bean;

public class WatermarkBean {
    private String title;
    private int iconResourse;
    /**
     * Leaves title null and iconResourse 0 until the setters run.
     */
    public WatermarkBean(){

    }
    public WatermarkBean(String title,int iconResourse){
        this.title=title;
        this.iconResourse=iconResourse;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconResourse() {
        return iconResourse;
    }

    public void setIconResourse(int iconResourse) {
        this.iconResourse = iconResourse;
    }
}
