/*
 * Mutable holder that ties an ImageEditorView to a TemplateVideoBean, an optional VideoInfo and an
 * int position, with a getter and setter for each; it stores the references it is given and does
 * no checks of its own.
 */
package com.ralraro.imageeditking.bean;

import com.ralraro.imageeditking.widget.ImageEditorView;

public class SuperGridBean {

    /**
     * Holds the view passed in, not a copy, so changes made to that view show through
     * getImageView.
     */
    ImageEditorView imageView;

    TemplateVideoBean templateVideoBean;

    VideoInfo videoInfo;

    /**
     * Stored as given; nothing here checks its range.
     */
    int position;

    public SuperGridBean(ImageEditorView imageView, TemplateVideoBean templateVideoBean, VideoInfo videoInfo, int position) {
        this.imageView = imageView;
        this.templateVideoBean = templateVideoBean;
        this.position = position;
        this.videoInfo = videoInfo;
    }

    /**
     * Leaves videoInfo null, so getVideoInfo returns null until setVideoInfo is called.
     */
    public SuperGridBean(ImageEditorView imageView, TemplateVideoBean templateVideoBean, int position) {
        this.imageView = imageView;
        this.templateVideoBean = templateVideoBean;
        this.position = position;
    }

    public ImageEditorView getImageView() {
        return imageView;
    }

    public void setImageView(ImageEditorView imageView) {
        this.imageView = imageView;
    }

    public TemplateVideoBean getTemplateVideoBean() {
        return templateVideoBean;
    }

    public void setTemplateVideoBean(TemplateVideoBean templateVideoBean) {
        this.templateVideoBean = templateVideoBean;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
