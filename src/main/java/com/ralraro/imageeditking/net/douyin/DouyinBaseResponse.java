/*
 * Read-only envelope whose data field is typed Object, so each call converts it to its own reply
 * type.
 */
package com.ralraro.imageeditking.net.douyin;

/**
 * 抖音开放平台返回：{"data":{...},"message":"success"}
 */
public class DouyinBaseResponse {
    private String message;
    private Object data;

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
