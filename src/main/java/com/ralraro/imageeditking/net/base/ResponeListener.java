/*
 * Receives one parsed entity, a no-data message, or a failure code.
 */
package com.ralraro.imageeditking.net.base;

/**
 * @param <T> 要转换成的实体类
 */
public interface ResponeListener<T> {
    void onSuccess(T t);

    void onNoData(String message);

    void onFailure(int statusCode, String message);
}
