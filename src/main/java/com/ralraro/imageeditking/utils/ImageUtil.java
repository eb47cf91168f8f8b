/*
 * Crops a bitmap to a selection rectangle and saves the result as a full-quality JPEG in the app
 * cache, under a timestamped name, returning the saved file's absolute path.
 */
package com.ralraro.imageeditking.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.ralraro.imageeditking.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 按选框裁剪图片并写入缓存目录的 jpg 文件，返回文件路径
     */
    public static String cropImage(Bitmap bitmap, Rect rect) {
        Rect r = new Rect(rect);
        // The rectangle is clipped on a copy, so the caller's Rect is left unchanged; if it misses
        // the bitmap entirely, the whole image is saved instead.
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            r.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        Bitmap crop = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        File file = new File(MyApplication.context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            crop.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
