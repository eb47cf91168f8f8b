/*
 * Sets up the process when the application starts. onCreate records the instance and its
 * application context in static fields, then starts the ad SDK, the download library, an analytics
 * pre-init with the channel read from manifest meta-data, and the Douyin open SDK. Full analytics
 * start happens only when initUmeng is called separately.
 */
package com.ralraro.imageeditking;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.TikTokOpenConfig;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralraro.imageeditking.ad.TTAdManagerHolder;
import com.ralraro.imageeditking.utils.AppUtils;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends Application {
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    /**
     * Set in onCreate, so it is null to any static reader that runs before the application has
     * been created.
     */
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
        //穿山甲广告
        TTAdManagerHolder.init(this);
        //音乐、安装包下载
        FileDownloader.setup(this);
        //友盟预初始化，不采集数据
        UMConfigure.preInit(this, UMENG_APP_KEY, AppUtils.getAppMetaData(this, "UMENG_CHANNEL"));
        //抖音授权登录
        TikTokOpenApiFactory.init(new TikTokOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
    }

    /**
     * 用户同意隐私政策后才初始化统计
     */
    public void initUmeng() {
        // Reads the same UMENG_CHANNEL meta-data as the preInit call in onCreate, so both calls
        // report one channel value.
        UMConfigure.init(this, UMENG_APP_KEY, AppUtils.getAppMetaData(this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
