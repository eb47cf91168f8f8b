/*
 * Bitmap helpers for reading image files, saving PNGs, drawing a colored or textured shape from a
 * mask, and capturing a view. The two mask methods build on each other: the textured version first
 * makes the colored shape, then paints the background onto it only where the shape is opaque.
 */
package com.ralraro.imageeditking.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.View;

import com.ralraro.imageeditking.Constans;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtilis {

    /**
     * 读取本地图片，按屏幕尺寸缩小采样
     */
    public static Bitmap getBitmapFromFile(Context context, String path) {
        // The first decode reads only the dimensions and no pixels, so the sample size can be
        // chosen before memory is spent.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int max = Math.max(dm.widthPixels, dm.heightPixels);
        int sample = 1;
        // inSampleSize doubles while the image, halved once more, would still be at least the
        // screen's longer side. With a 2340-pixel screen side, a 4000x3000 image keeps sample 1
        // (4000/2 = 2000 < 2340), while an 8000x6000 image gets sample 2 and decodes at 4000x3000.
        // An undecodable file reports -1 sizes, keeps sample 1, and the second decode returns
        // null.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 读取 SD 卡上的图片，文件不存在或无法解码时返回 null
     */
    public static Bitmap getBitmapSD(Context context, String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 保存为 png 到应用的公共目录，返回文件绝对路径
     */
    public static String saveBitmap(String fileName, Bitmap bitmap) {
        File dir = new File(Constans.ROOT_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file with the same name is overwritten. PNG is lossless, so the quality
        // argument of 100 has no effect.
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * 遮罩图缩放到 size，不透明处先填颜色，再叠上平铺的底纹截图
     */
    public static Bitmap createFunnyBiamapSrc(Bitmap mask, Bitmap bg, int color, int size) {
        Bitmap result = createFunnyColorBiamapSrc(mask, color, size);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // SRC_ATOP keeps the shape's alpha and takes bg's color wherever they overlap. bg is drawn
        // at its own size from the top-left, so areas it does not reach keep the flat color, and
        // parts beyond size are cut off.
        canvas.drawBitmap(bg, 0, 0, paint);
        return result;
    }

    /**
     * 遮罩图缩放到 size x size，不透明处着色
     */
    public static Bitmap createFunnyColorBiamapSrc(Bitmap mask, int color, int size) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The mask is stretched to a square, so a non-square mask is distorted. After the next
        // step, only the mask's alpha matters.
        canvas.drawBitmap(Bitmap.createScaledBitmap(mask, size, size, true), 0, 0, null);
        // SRC_IN keeps each pixel's coverage from the mask and replaces its color with color,
        // leaving transparent areas transparent.
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        return result;
    }

    public static Bitmap createViewBitmap(View v) {
        // createBitmap rejects zero sizes, so a view that has not been laid out yet gives a blank
        // 1x1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        return bitmap;
    }
}
