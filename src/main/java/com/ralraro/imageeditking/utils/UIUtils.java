/*
 * Gives the screen's width and height in dp by dividing the pixel size by the density; for
 * example, 1080 pixels at density 3 gives 360.
 */
package com.ralraro.imageeditking.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸，单位 dp
 */
public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static float getHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / dm.density;
    }
}
