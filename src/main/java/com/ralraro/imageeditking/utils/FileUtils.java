/*
 * Finds the app's own root folder, creating it when needed, and checks whether a path exists.
 */
package com.ralraro.imageeditking.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    //应用自己的根目录(外部存储上的私有目录，不可用时为内部目录)
    public static File getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean isFileExist(String path) {
        // Null gives false, and a directory at the path also counts as existing.
        return path != null && new File(path).exists();
    }
}
