/*
 * Listener for a list result, with success and failure only and no no-data case.
 */
package com.ralraro.imageeditking.net.base;

import java.util.List;

public interface ResponeListeners<T> {
    void onSuccess(List<T> list);

    void onFailure(int statusCode, String message);
}
