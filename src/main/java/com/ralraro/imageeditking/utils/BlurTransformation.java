/*
 * A Glide transformation that blurs an image cheaply. It shrinks the bitmap to a quarter of each
 * dimension, box-blurs across rows and then columns twice, and returns the small result for the
 * view to scale up. boxBlur works on a flat array of packed ARGB pixels and handles both
 * directions by changing the index step.
 */
package com.ralraro.imageeditking.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 高斯模糊近似：缩小后做两遍盒式模糊，用作格子背后的模糊底图
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * ID feeds both the hash code and the disk cache key. Changing SAMPLING or RADIUS without
     * changing ID would let Glide reuse images blurred with the old settings.
     */
    private static final String ID = "com.ralraro.imageeditking.utils.BlurTransformation";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    public BlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 400x300 source becomes 100x75. The max with 1 stops sources narrower than 4 pixels
        // from scaling to zero.
        int w = Math.max(1, toTransform.getWidth() / SAMPLING);
        int h = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            px = boxBlur(px, w, h, 1, w);
            px = boxBlur(px, w, h, w, h);
        }
        // The result ignores outWidth and outHeight and stays at the reduced size. A pooled bitmap
        // may hold old pixels, but setPixels overwrites all of them.
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    //沿一个方向(step 为相邻像素的下标差，len 为该方向长度)求 2*RADIUS+1 个像素的均值
    private static int[] boxBlur(int[] in, int w, int h, int step, int len) {
        int[] out = new int[in.length];
        // Rows use step 1 and len w, giving h lines that start at l*w. Columns use step w and len
        // h, giving w lines that start at l.
        int lines = in.length / len;
        for (int l = 0; l < lines; l++) {
            int start = step == 1 ? l * w : l;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, and n counts only the pixels inside it. The
                // first pixel of a line therefore averages 7 pixels (itself and the 6 after it)
                // instead of 13.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = in[start + k * step];
                    // >>> keeps alpha unsigned. Each channel sum is at most 13 * 255, well within
                    // an int.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        // The transformation has no parameters, so all instances are equal and share one cache
        // identity.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
