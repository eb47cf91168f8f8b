package com.ralraro.imageeditking.net.douyin;

/**
 * 抖音用户信息
 */
public class DouyinUserInfo {
}
