/*
 * Converts a Gregorian date into a lunar year, month, day and leap flag once, in the constructor,
 * and then formats them as Chinese text. The day count from the base date is used up whole lunar
 * years first and then months, and each length is read from the packed per-year table through
 * leapMonth, leapDays and monthDays. The getters only read the fields the constructor set.
 */
package com.ralraro.imageeditking.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 公历转农历(1900-2100)，给出干支年、农历月和日的中文写法
 */
public class LunarCalender {

    /**
     * 每个农历年一项：低 4 位为闰月月份(0 为无闰月)，第 16-m 位为 1 表示 m 月大(30 天)，
     * 第 16 位为 1 表示闰月大
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTH = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] NUM = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int lunarYear;
    private int lunarMonth;
    private int lunarDay;
    private boolean leap;

    /**
     * month is 1-based here and is shifted to Calendar's 0-based month. Both dates are set in UTC
     * on a cleared Calendar, so their millisecond difference is a whole number of days, with no
     * time-of-day or daylight-saving part.
     */
    public LunarCalender(int year, int month, int day) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(1900, 0, 31);
        long base = cal.getTimeInMillis();
        cal.set(year, month - 1, day);
        //距农历1900年正月初一的天数
        int offset = (int) ((cal.getTimeInMillis() - base) / 86400000L);

        int y = 1900;
        // Whole lunar years are subtracted until the remainder fits inside year y; the 2100 bound
        // stops the walk at the table's last year.
        while (y < 2100 && offset >= yearDays(y)) {
            offset -= yearDays(y);
            y++;
        }
        lunarYear = y;
        int leapMonth = leapMonth(y);
        int m = 1;
        while (true) {
            int days = monthDays(y, m);
            if (offset < days) {
                break;
            }
            offset -= days;
            // A leap month follows the regular month with the same number. After month m is used
            // up, its leap copy is tried before m+1, and leap stays true only if the date falls
            // inside it.
            if (m == leapMonth && !leap) {
                leap = true;
                if (offset < leapDays(y)) {
                    break;
                }
                offset -= leapDays(y);
                leap = false;
            }
            m++;
        }
        lunarMonth = m;
        // offset is 0-based within the month, so a remainder of 0 becomes day 1.
        lunarDay = offset + 1;
    }

    private static int leapMonth(int y) {
        // The low four bits give the leap month's number; 0 means the year has no leap month.
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    private static int leapDays(int y) {
        return leapMonth(y) == 0 ? 0 : ((LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29);
    }

    private static int monthDays(int y, int m) {
        // Month m is tested at bit 0x10000 >> m, so month 1 reads 0x8000 and month 12 reads 0x10;
        // a set bit means 30 days, otherwise 29.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static int yearDays(int y) {
        // A year's length is its twelve regular months plus the leap month, which adds 0 when the
        // year has none.
        int sum = leapDays(y);
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(y, m);
        }
        return sum;
    }

    //干支纪年，如 甲辰年
    public String getChineseYear() {
        // Subtracting 4 lines up both cycles: for 2024, n = 2020, 2020 % 10 = 0 gives 甲 and 2020 %
        // 12 = 4 gives 辰, so the result is 甲辰年.
        int n = lunarYear - 4;
        return GAN[n % 10] + ZHI[n % 12] + "年";
    }

    //如 正月、闰四月、腊月
    public String getChineseMonth() {
        return (leap ? "闰" : "") + MONTH[lunarMonth - 1] + "月";
    }

    //如 初一、十五、廿三、三十
    public String getChineseDay() {
        // Days 10, 20 and 30 are handled first because lunarDay % 10 - 1 would be -1 for them.
        if (lunarDay == 10) {
            return "初十";
        } else if (lunarDay == 20) {
            return "二十";
        } else if (lunarDay == 30) {
            return "三十";
        }
        String[] tens = {"初", "十", "廿"};
        // For day 23, tens[2] is 廿 and NUM[2] is 三, giving 廿三; day 5 gives 初五.
        return tens[lunarDay / 10] + NUM[lunarDay % 10 - 1];
    }
}
