package com.ralraro.imageeditking;

import android.app.Application;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

public class MyApplication extends Application {

    public static Context context;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        //音乐、安装包下载
        FileDownloader.setup(this);
    }

    /**
     * 用户同意隐私政策后才初始化统计与分享
     */
    public void initUmeng() {
    }
}
