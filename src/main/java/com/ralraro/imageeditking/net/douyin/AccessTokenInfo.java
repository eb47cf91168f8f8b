package com.ralraro.imageeditking.net.douyin;

/**
 * 抖音授权码换取的 access_token
 */
public class AccessTokenInfo {
}
