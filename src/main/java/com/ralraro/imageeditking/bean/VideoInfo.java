/*
 * Carries one picked picture or video from the album grid into the editor. It holds both source
 * facts (path, duration, frame size, modification time) and the item's editing state inside a cell
 * (size, margins, scale, move offsets, filter, volume). It has only getters and setters, so no
 * field is ever derived from another or kept in step with one. Being Serializable, it can be
 * passed between screens, while the transient bitmap and drawable are dropped on serialization and
 * come back null.
 */
package com.ralraro.imageeditking.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 选中的一张图片或一段视频，以及它在格子中的编辑状态。
 * 格子宽高为 px，边距为 dp；缓存的 bitmap/drawable 不参与序列化
 */
public class VideoInfo implements Serializable {
    /**
     * Load source for both kinds of media; ChooseVideoAdapter hands it to ImageLoader for a
     * picture or for a video frame.
     */
    private String path;
    private String title;
    //时长文字，如 01:05
    private String duration;
    /**
     * Numeric length stored next to the display text in duration. The two are set separately, and
     * this class does not keep them in step.
     */
    private long totalDuration;
    private long lastModified;
    /**
     * Stored as floats so that a ratio divides without integer truncation; for example, 1920 /
     * 1080 gives 1.777… instead of 1.
     */
    private float videoWidth;
    private float videoHeight;
    /**
     * Set independently of scale; the class does not compute one from the other.
     */
    private float scaleWidth;
    private float scaleHeight;
    private float scale;
    /**
     * Drives the pick mark in ChooseVideoAdapter: true shows v_select and false hides it.
     */
    private boolean select;
    /**
     * The getter is isImage() and the setter is setIsImage. The default, false, means video, so
     * the grid shows a video frame and the duration text.
     */
    private boolean isImage;
    /**
     * Cell size is in px while the margins below are in dp, so convert before combining them; for
     * example, a 100 dp margin at density 3 is 300 px.
     */
    private int width;
    private int height;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    /**
     * Drag offsets, stored apart from the starting point in initX and initY.
     */
    private float moveX;
    private float moveY;
    private float initX;
    private float initY;
    /**
     * Style number of the chosen filter. The default, 0, matches the original-picture value used
     * by FiltersBitmapBean.
     */
    private int filterType;
    //0-100
    private int volume;
    /**
     * Transient, so a copy made through serialization has null here and must reload the image from
     * path.
     */
    private transient Bitmap bitmap;
    private transient Drawable drawable;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public float getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(float videoWidth) {
        this.videoWidth = videoWidth;
    }

    public float getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(float videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setScaleWidth(float scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public void setScaleHeight(float scaleHeight) {
        this.scaleHeight = scaleHeight;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setIsImage(boolean isImage) {
        this.isImage = isImage;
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

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    public float getInitX() {
        return initX;
    }

    public void setInitX(float initX) {
        this.initX = initX;
    }

    public float getInitY() {
        return initY;
    }

    public void setInitY(float initY) {
        this.initY = initY;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
