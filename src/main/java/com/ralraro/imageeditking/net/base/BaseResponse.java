/*
 * Read-only envelope whose data field is typed Object, so each caller converts or casts it to the
 * shape its call expects.
 */
package com.ralraro.imageeditking.net.base;

/**
 * 接口统一返回：statusCode 为 200 时成功，data 为对象、数组或字符串
 */
public class BaseResponse {
    private int statusCode;
    private String message;
    private Object data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
