/*
 * Static helpers that ask the package manager about this app, or about another package by name.
 * Lookups that can fail turn a missing package into a fallback value instead of an exception:
 * null, 0, an empty string or false.
 */
package com.ralraro.imageeditking.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Flags 0 requests only the basic package info. Null comes back when the package cannot be
     * found, and the two callers below map that null to their own fallbacks.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 stands for a failed lookup, not a real build number.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            // getApplicationLabel resolves the app's display label from its resources as a
            // CharSequence.
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //读取 application 下的 meta-data，如 UMENG_CHANNEL
    public static String getAppMetaData(Context context, String key) {
        try {
            // GET_META_DATA is required here. Without it, metaData stays null and every key would
            // return an empty string.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get(key) != null) {
                // String.valueOf accepts non-string values, so an integer meta-data value of 100
                // comes back as "100".
                return String.valueOf(meta.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    //该包名的应用是否已安装
    public static boolean checkPackInfo(Context context, String packageName) {
        try {
            // Any package the manager can resolve counts as installed. An unknown name raises
            // NameNotFoundException and yields false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
