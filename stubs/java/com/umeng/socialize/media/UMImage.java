package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in (service) for Umeng share's image: no platform client takes it here, so it keeps nothing. */
public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int drawableRes) {
    }

    public void setThumb(UMImage thumb) {
    }
}
