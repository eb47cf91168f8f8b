/*
 * Keeps the logged-in user's UserInfo as one Java-serialized file in a CacheX folder inside the
 * app's private files directory, through one lazily created shared instance. Writing replaces the
 * whole file. Reading returns null when the file is missing or cannot be deserialized, and
 * clearing deletes the file.
 */
package com.ralraro.imageeditking.utils.cache;

import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.bean.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地磁盘缓存：登录用户信息序列化保存在应用私有目录
 */
public class CacheX {
    private static final String KEY_USER_INFO = "user_info";
    private static CacheX cacheX;

    public static CacheX getInstance() {
        if (cacheX == null) {
            cacheX = new CacheX();
        }
        return cacheX;
    }

    private File file(String key) {
        File dir = new File(MyApplication.context.getFilesDir(), "CacheX");
        // The folder is created on every lookup, so reading and writing work before anything has
        // been saved; mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        return new File(dir, key);
    }

    public UserInfo getUserInfo() {
        File f = file(KEY_USER_INFO);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // Any read or cast failure is printed and reported as null, the same result as when no
            // user is stored.
            return (UserInfo) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putUserInfo(UserInfo userInfo) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(KEY_USER_INFO)))) {
            out.writeObject(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearUserInfo() {
        file(KEY_USER_INFO).delete();
    }
}
