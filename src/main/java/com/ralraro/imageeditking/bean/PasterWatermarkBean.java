/*
 * Describes one watermark sticker style as a multi-type list item: a background resource, left and
 * top margins, three time strings, text size and color, and an item type, plus at most two
 * optional extras. The five constructors share the first eight arguments and the trailing
 * itemType; they differ only in the extra fields they set, siteType, textStyleBold, stylePath, or
 * siteType with stylePath. Fields not given keep 0, false or null. The item type passed in decides
 * which layout the multi-item adapter uses.
 */
package com.ralraro.imageeditking.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PasterWatermarkBean implements MultiItemEntity {
    private int watermarkBg; //水印bg
    private String time;
    private String timeMinute;
    private String timeLunarCalendar;
    private String stylePath;

    private int siteType;
    private int textColor;
    /**
     * A float, while the margins are ints; the class states no units for either.
     */
    private float textSize;
    private int marginLeft;
    private int marginTop;
    private boolean textStyleBold;
    /**
     * There is no setter, so a bean keeps the item type it was built with.
     */
    private int itemType;

    /**
     * Base form, leaving siteType 0, textStyleBold false and stylePath null. textSize comes before
     * textColor, and an int converts silently to float, so swapping them still compiles: passing a
     * color of -16777216 then 14 stores textSize -16777216.0 and textColor 14.
     */
    public PasterWatermarkBean(int watermarkBg, int marginLeft, int marginTop, String time, String timeMinute, String timeLunarCalendar, float textSize, int textColor, int itemType) {
        this.watermarkBg = watermarkBg;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.time = time;
        this.timeMinute = timeMinute;
        this.timeLunarCalendar = timeLunarCalendar;
        this.textColor = textColor;
        this.textSize = textSize;
        this.itemType = itemType;
    }


    /**
     * Adds siteType; with ten arguments and an int in the ninth place, this overload is chosen
     * over the boolean and String forms.
     */
    public PasterWatermarkBean(int watermarkBg, int marginLeft, int marginTop, String time, String timeMinute, String timeLunarCalendar, float textSize, int textColor, int siteType, int itemType) {
        this.watermarkBg = watermarkBg;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.time = time;
        this.timeMinute = timeMinute;
        this.timeLunarCalendar = timeLunarCalendar;
        this.textColor = textColor;
        this.textSize = textSize;
        this.siteType = siteType;
        this.itemType = itemType;
    }



    /**
     * Adds textStyleBold; besides setTextStyleBold, this is the only way to make the bold flag
     * true.
     */
    public PasterWatermarkBean(int watermarkBg, int marginLeft, int marginTop, String time, String timeMinute, String timeLunarCalendar, float textSize, int textColor, boolean textStyleBold, int itemType) {
        this.watermarkBg = watermarkBg;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.time = time;
        this.timeMinute = timeMinute;
        this.timeLunarCalendar = timeLunarCalendar;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textStyleBold = textStyleBold;
        this.itemType = itemType;
    }


    /**
     * Adds stylePath; siteType stays 0.
     */
    public PasterWatermarkBean(int watermarkBg, int marginLeft, int marginTop, String time, String timeMinute, String timeLunarCalendar, float textSize, int textColor, String stylePath, int itemType) {
        this.watermarkBg = watermarkBg;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.time = time;
        this.timeMinute = timeMinute;
        this.timeLunarCalendar = timeLunarCalendar;
        this.textColor = textColor;
        this.textSize = textSize;
        this.stylePath = stylePath;
        this.itemType = itemType;
    }

    /**
     * The only eleven-argument form, setting siteType and then stylePath.
     */
    public PasterWatermarkBean(int watermarkBg, int marginLeft, int marginTop, String time, String timeMinute, String timeLunarCalendar, float textSize, int textColor, int siteType,String stylePath, int itemType) {
        this.watermarkBg = watermarkBg;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.time = time;
        this.timeMinute = timeMinute;
        this.timeLunarCalendar = timeLunarCalendar;
        this.textColor = textColor;
        this.textSize = textSize;
        this.siteType = siteType;
        this.stylePath = stylePath;
        this.itemType = itemType;
    }


    public boolean isTextStyleBold() {
        return textStyleBold;
    }

    public void setTextStyleBold(boolean textStyleBold) {
        this.textStyleBold = textStyleBold;
    }

    public String getStylePath() {
        return stylePath;
    }

    public void setStylePath(String stylePath) {
        this.stylePath = stylePath;
    }

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getWatermarkBg() {
        return watermarkBg;
    }

    public void setWatermarkBg(int watermarkBg) {
        this.watermarkBg = watermarkBg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeMinute() {
        return timeMinute;
    }

    public void setTimeMinute(String timeMinute) {
        this.timeMinute = timeMinute;
    }

    public String getTimeLunarCalendar() {
        return timeLunarCalendar;
    }

    public void setTimeLunarCalendar(String timeLunarCalendar) {
        this.timeLunarCalendar = timeLunarCalendar;
    }

    /**
     * Returns the value given to the constructor; the multi-item adapter reads it to pick a view
     * layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
