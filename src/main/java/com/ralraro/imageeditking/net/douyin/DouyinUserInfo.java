/*
 * Read-only holder for a user's nickname and avatar; the class has no setters.
 */
package com.ralraro.imageeditking.net.douyin;

/**
 * 抖音用户信息
 */
public class DouyinUserInfo {
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
