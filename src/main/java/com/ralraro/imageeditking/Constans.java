/*
 * Holds the app's folder paths on shared external storage; each sub-folder constant is ROOT_PATH
 * plus a bare name with no trailing separator.
 */
package com.ralraro.imageeditking;

import android.os.Environment;

import java.io.File;

/**
 * 应用在外部存储上的文件夹。ROOT_PATH 以分隔符结尾，其余是它下面的子文件夹。
 */
public class Constans {

    /**
     * Built once when the class is first loaded, by string concatenation only, so nothing here
     * creates the folders on disk.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ImageEditKing" + File.separator;

    //下载的音乐
    public static final String PATH_MUSIC_FILE = ROOT_PATH + "music";
    //视频
    public static final String PATH_VIDEOFILE = ROOT_PATH + "video";
    //我的作品
    public static final String PATH_VIDEOFILE_MY = ROOT_PATH + "myvideo";
    //编辑中的视频
    public static final String PATH_VIDEO_EDIT = ROOT_PATH + "videoedit";
}
