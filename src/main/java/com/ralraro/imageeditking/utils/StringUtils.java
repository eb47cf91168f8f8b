/*
 * Builds a random string of the requested length from ASCII letters and digits, using one shared
 * Random; a length of 0 returns an empty string.
 */
package com.ralraro.imageeditking.utils;

import java.util.Random;

public class StringUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    //生成指定长度的字母数字随机串，用于文件名去重
    public static String getStringRandom(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
