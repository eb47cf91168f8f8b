/*
 * Same three-outcome adapter as RequestCallBack, but for DouyinBaseResponse, and it checks no
 * status field in the body. Any HTTP 200 reply with a body counts as success when its data
 * serializes to a non-empty JSON string, and as no data otherwise.
 */
package com.ralraro.imageeditking.net.douyin;

import android.util.Log;

import com.ralraro.imageeditking.net.tools.GsonHelper;
import com.ralraro.imageeditking.utils.LogUtils;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DouyinRequestCallBack implements Callback<DouyinBaseResponse> {
    //错误默认代码
    public final int ERROR_CODE_LOCAD = 10086;

    //代表网络成功请求到数据
    protected abstract void onSuccess(String dataStr);

    //代表请求失败
    protected abstract void onFailure(int statusCode, String message);

    //代表没有数据
    protected abstract void onNoData(String message);

    @Override
    public void onFailure(Call<DouyinBaseResponse> call, Throwable t) {
        Log.e("DouyinRequestCallBack", "onFailure==" + t.getMessage());

        // Timeouts map to a retry message, and other throwables report their toString. The code is
        // ERROR_CODE_LOCAD because no HTTP response exists.
        if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
            onFailure(ERROR_CODE_LOCAD, "请求超时，请重试");
        } else {
            onFailure(ERROR_CODE_LOCAD, t.toString());
        }
    }

    @Override
    public void onResponse(Call<DouyinBaseResponse> call, Response<DouyinBaseResponse> response) {
        int code = response.code();
        // A 200 body whose data is null arrives as onNoData with its message, not as onFailure. A
        // non-200 code such as 400 goes to onFailure(400, response.message()).
        if (code == 200 && response.body() != null) {
            DouyinBaseResponse body = response.body();
            String message = body.getMessage();

            if (body.getData() != null) {
                String jsonStr = GsonHelper.object2JsonStr(body.getData());
                if (jsonStr != null && !jsonStr.isEmpty()) {
                    LogUtils.log("jsonStr:" + jsonStr);
                    onSuccess(jsonStr);
                } else {
                    onNoData(message);
                }
            } else {
                onNoData(message);
            }
        } else {
            onFailure(code, response.message());
        }
    }
}
