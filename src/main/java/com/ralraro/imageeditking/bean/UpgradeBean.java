/*
 * The outer type holds no data itself. The update details live in the nested DataBean, which is
 * Serializable so it can be passed as an Intent extra.
 */
package com.ralraro.imageeditking.bean;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpgradeBean {

    public static class DataBean implements Serializable {
        private int id;
        //服务器下发的是字符串，如 "13"
        private String versionCode;
        private String versionName;
        private String title;
        //更新说明，以 | 分行
        private String explain;
        private String apkUrl;
        //1 为强制更新
        private int force;

        public int getId() {
            return id;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getTitle() {
            return title;
        }

        public String getExplain() {
            return explain;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public int getForce() {
            return force;
        }
    }
}
