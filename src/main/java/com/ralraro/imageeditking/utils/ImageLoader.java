/*
 * A shared, lazily created entry point for loading images into ImageViews with Glide. The plain
 * methods load or center-crop a URL, one shows a frame from a local video, and the ratio-specific
 * ones add a grey placeholder shaped like the cell while the image loads.
 */
package com.ralraro.imageeditking.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 加载图片。11 / 916 为 1:1 与 9:16 的格子，加载前用同比例的占位图；
 * 带 Img 的只取静态图，不带的按动图(gif 效果图)加载
 */
public class ImageLoader {
    private static ImageLoader imageLoader;

    public static ImageLoader getInstance() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }

    /**
     * setSize gives the drawable an intrinsic size, so a 90x160 placeholder keeps the 9:16 shape
     * until the image arrives. A new drawable is built for every call.
     */
    private static Drawable holder(int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFEEEEEE);
        drawable.setSize(width, height);
        return drawable;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // No transformation is requested, so Glide follows the ImageView's own scale type.
        Glide.with(context).load(url).into(imageView);
    }

    public void loadCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    //本地视频的首帧缩略图
    public void loadLocalVideoThumb(Context context, String path, ImageView imageView) {
        // The path becomes a file Uri that Glide's video frame decoder can read, and frameOf(0)
        // asks for the frame at time 0.
        Glide.with(context).load(Uri.fromFile(new File(path)))
                .apply(RequestOptions.frameOf(0).centerCrop())
                .into(imageView);
    }

    public void loadCenterCropGif11(Context context, String url, ImageView imageView) {
        // asGif keeps the animation. The Img variant below loads the same URL with asBitmap for a
        // still image.
        Glide.with(context).asGif().load(url).centerCrop().placeholder(holder(90, 90)).into(imageView);
    }

    public void loadCenterCropGif11Img(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).centerCrop().placeholder(holder(90, 90)).into(imageView);
    }

    public void loadCenterCropGif916(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).centerCrop().placeholder(holder(90, 160)).into(imageView);
    }

    public void loadCenterCropGif916Img(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).centerCrop().placeholder(holder(90, 160)).into(imageView);
    }
}
