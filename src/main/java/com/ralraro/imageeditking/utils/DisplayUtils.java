/*
 * Converts between dp and pixels using the display density, reads the screen width, and divides
 * two ints as a float.
 */
package com.ralraro.imageeditking.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer. For example,
        // 10dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    //a / b 的浮点比值
    public static float txfloat(int a, int b) {
        // Casting before dividing keeps the fraction, so 1 and 2 give 0.5. A b of 0 gives infinity
        // or NaN instead of an exception.
        return (float) a / b;
    }
}
