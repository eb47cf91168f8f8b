/*
 * Converts between dates and strings with SimpleDateFormat patterns and does day arithmetic on
 * dates. Each method builds its own formatter on every call. The yyyy-MM-dd pattern is the common
 * format read by checktime, getDistanceTime, getExpireTime and getChangeDate.
 */
package com.ralraro.imageeditking.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 将日期格式化为字符串
     *
     * @return type为0时为yyyy-MM-dd格式, 否则为yyyy年MM月dd日格式
     */
    public static String getTime(Date date, int type) {
        SimpleDateFormat formatter;
        // Any type other than 0 selects the pattern that uses year, month and day characters.
        if (type == 0) {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            formatter = new SimpleDateFormat("yyyy年MM月dd日");
        }
        String dateString = formatter.format(date);
        return dateString;
    }

    /**
     * 获取当前日期加上days天后的日期
     */
    public static String getOldDate(int days, int type) {
        SimpleDateFormat dft;
        if (type == 0) {
            dft = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            dft = new SimpleDateFormat("yyyy年MM月dd日");
        }
        Date date = new Date();
        Calendar beforeTime = Calendar.getInstance();
        beforeTime.setTime(date);
        // Setting DATE past the month's end lets the lenient Calendar roll forward, so adding 30
        // to January 15 gives February 14. Negative days move back the same way.
        beforeTime.set(Calendar.DATE, beforeTime.get(Calendar.DATE) + days);
        date = null;
        try {
            // Formatting and then parsing with the same pattern drops the time of day, keeping
            // only the day.
            date = dft.parse(dft.format(beforeTime.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(date);
    }


    /**
     * 判断结束日期是否晚于开始日期
     */
    public static boolean checktime(String beginTime, String endTime) {
        // The result is in milliseconds, so equal dates give false. An unparsable string also
        // gives false, because the difference then stays 0.
        long time = getDistanceTime(beginTime, endTime);
        return time > 0;
    }

    /**
     * 计算两个yyyy-MM-dd日期之间相差的毫秒数(str2 - str1), 解析失败时返回0
     */
    public static long getDistanceTime(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date one;
        Date two;
        long days = 0;
        try {
            // one holds the end date and two the start date, so the result is positive when str2
            // is later. One day apart gives 86400000.
            one = df.parse(str2);
            two = df.parse(str1);
            long diff = one.getTime() - two.getTime();
            days = diff;
        } catch (ParseException e) {
        }
        return days;
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的字符串转为日期
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // With a ParsePosition, parse returns null instead of throwing when the text does not
        // match, and it ignores any text after the matched part.
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    /**
     * 将日期格式化为yyyy-MM-dd HH:mm字符串
     **/
    public static String dateToStrLong(java.util.Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(dateDate);
        return dateString;
    }

    public static String dateToStrLong2(java.util.Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        String dateString = formatter.format(dateDate);
        return dateString;
    }

    /**
     * 计算到期日期(yyyy-MM-dd)距今天的天数, 按GMT时区计算
     */
    public static int getExpireTime(String expireDateStr) {
        long nowTime = System.currentTimeMillis();
        String currentTimeStr;
        SimpleDateFormat currentDateFm = new SimpleDateFormat("yyyy-MM-dd");
        // The current day and the expiry date are both read as midnight GMT, so their difference
        // is a whole number of days.
        currentDateFm.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        currentTimeStr = currentDateFm.format(nowTime);
        SimpleDateFormat expireDateFm = new SimpleDateFormat("yyyy-MM-dd");
        expireDateFm.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        Date expireDate = null;
        try {
            expireDate = expireDateFm.parse(expireDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date currentDate = null;
        try {
            currentDate = expireDateFm.parse(currentTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        GregorianCalendar gcNow = new GregorianCalendar();
        gregorianCalendar.setTime(expireDate);
        gcNow.setTime(currentDate);

        long expireTime;
        int expireTimeInt;
        expireTime = gregorianCalendar.getTimeInMillis() - gcNow.getTimeInMillis();
        // Division truncates toward zero. An expiry one day after today gives 1, today gives 0 and
        // yesterday gives -1.
        expireTimeInt = (int) (expireTime / (1000L * 60L * 60L * 24L));
        return expireTimeInt;
    }

    /**
     * 在yyyy-MM-dd格式的日期上增加6个月(flag为6时)或一年
     *
     * @param olddate 原日期
     * @return 计算后的yyyy-MM-dd字符串
     */
    public static String getChangeDate(String olddate, int flag) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date newdate = null;
        try {
            Date date = format.parse(olddate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Only a flag of 6 adds six months; every other value adds one year. Calendar clamps
            // the day to the target month's length, so August 31 plus six months gives the last
            // day of February.
            if (flag == 6) {
                cal.add(Calendar.MONTH, 6);
                LogUtils.log(" date.add(Calendar.MONTH, 6);");
            } else {
                cal.add(Calendar.YEAR, 1);
            }
            newdate = format.parse(format.format(cal.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format.format(newdate);
    }
}
