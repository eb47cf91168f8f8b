package com.umeng.socialize.media;

/** Stand-in (service) for Umeng share's web link: no platform client takes it here, so it keeps nothing. */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
