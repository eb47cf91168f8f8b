/*
 * Turns Retrofit's Callback<BaseResponse> into three outcomes that subclasses implement: success
 * with the data as a JSON string, no data, or failure with a code and message. A reply reaches
 * onSuccess only after it passes both the HTTP status check and the body's own statusCode check.
 */
package com.ralraro.imageeditking.net.base;

import com.ralraro.imageeditking.net.tools.GsonHelper;
import com.ralraro.imageeditking.utils.LogUtils;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RequestCallBack implements Callback<BaseResponse> {
    //错误默认代码
    public final int ERROR_CODE_LOCAD = 10086;

    //代表网络成功请求到数据，并且获得的statusCode为200
    protected abstract void onSuccess(String dataStr);

    //代表请求失败，或获得的statusCode不为200
    protected abstract void onFailure(int statusCode, String message);

    //代表没有数据
    protected abstract void onNoData(String message);

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        LogUtils.log("onFailure==" + t.getMessage());
        // Timeouts get a fixed retry message, and any other throwable is reported through its
        // toString. Both use ERROR_CODE_LOCAD, because no HTTP response exists here.
        if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
            onFailure(ERROR_CODE_LOCAD, "请求超时，请重试");
        } else {
            onFailure(ERROR_CODE_LOCAD, t.toString());
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        int code = response.code();
        // There are two layers of status. HTTP 200 with a body statusCode of 401 ends in
        // onFailure(401, body message), while HTTP 500 ends in onFailure(500, response.message())
        // and the body is never read.
        if (code == 200 && response.body() != null) {
            com.ralraro.imageeditking.net.base.BaseResponse body = response.body();
            int statusCode = body.getStatusCode();
            String message = body.getMessage();

            if (statusCode == 200) {
                if (body.getData() != null) {
                    // The data field is serialized back to JSON so that each subclass can parse it
                    // into its own type. A null data field or an empty string goes to onNoData
                    // with the body message.
                    String jsonStr = GsonHelper.object2JsonStr(body.getData());
                    if (jsonStr != null && !jsonStr.isEmpty()) {
                        onSuccess(jsonStr);
                    } else {
                        onNoData(message);
                    }
                } else {
                    onNoData(message);
                }
            } else {
                onFailure(statusCode, body.getMessage());
            }
        } else {
            onFailure(code, response.message());
        }
    }
}
