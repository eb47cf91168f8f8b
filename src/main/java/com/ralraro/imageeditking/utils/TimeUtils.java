/*
 * Formats timestamps as text with shared SimpleDateFormat patterns, and gives the current year,
 * month and day as strings from the default-zone Calendar. The formats are built once in the
 * default locale and passed in by callers, which is why formatting locks on the format object.
 */
package com.ralraro.imageeditking.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final SimpleDateFormat EN_YYYY_MM_DD_SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat EN_YYYY_MM_DD_SDF2 = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static final SimpleDateFormat CN_M_D_SDF2 = new SimpleDateFormat("M月d日", Locale.getDefault());
    public static final SimpleDateFormat CN_M_D_SDF3 = new SimpleDateFormat("M月d日 HH:mm", Locale.getDefault());
    public static final SimpleDateFormat EN_HH_mm = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        // SimpleDateFormat keeps mutable state while it formats, so callers sharing one instance
        // take turns on its lock.
        synchronized (format) {
            return format.format(new Date(milliseconds));
        }
    }

    public static String getCurTimeString(SimpleDateFormat format) {
        return milliseconds2String(getCurTimeMills(), format);
    }

    //年、月(1-12)、日，以字符串返回
    public static String getCurYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    public static String getCurMonth2() {
        // Calendar.MONTH counts from 0, so January is reported as "1".
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static String getCurDayOFMonth() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
}
