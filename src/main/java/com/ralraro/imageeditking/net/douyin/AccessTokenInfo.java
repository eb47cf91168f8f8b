/*
 * Read-only holder whose fields keep the reply's snake_case names, so they match the JSON keys
 * without any renaming.
 */
package com.ralraro.imageeditking.net.douyin;

/**
 * 抖音授权码换取的 access_token
 */
public class AccessTokenInfo {
    private String access_token;
    private String open_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpen_id() {
        return open_id;
    }
}
