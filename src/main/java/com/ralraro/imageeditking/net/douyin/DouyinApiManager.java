/*
 * Lazily creates one client for the Douyin open API and wraps its two OAuth calls: exchanging an
 * authorization code for an access token, and fetching user info. Each public method builds a Call
 * through the GetUserInfoServie proxy. defineCallback then enqueues it with a
 * DouyinRequestCallBack, which parses the data JSON into the requested class and forwards the
 * outcome to the caller's ResponeListener.
 */
package com.ralraro.imageeditking.net.douyin;

import com.ralraro.imageeditking.net.HttpClicent;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.net.tools.GsonHelper;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;

public class DouyinApiManager {
      /**
       * Retrofit proxy built once in init, and every request goes through it.
       */
      GetUserInfoServie mBaseApiService;
    /**
     * 单例网络请求公共访问管理类
     */

    private static DouyinApiManager am;

    /**
     * The instance is created on the first call, and init runs inside the private constructor.
     */
    public static DouyinApiManager getInstance() {
        if (am == null) {
            am = new DouyinApiManager();
        }
        return am;
    }

    private DouyinApiManager() {
        init();
    }

    private void init() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // NONE level keeps requests and responses, including the query parameters built below, out of the log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        HttpClicent httpClicent= new HttpClicent.Builder().baseUrl("https:\\open.douyin.com/").addInterceptor(interceptor).build();
        mBaseApiService =  httpClicent.getmRetrofit().create(GetUserInfoServie.class);
    }
    /**
     * 公共的Callback回调
     */
    private <T> void defineCallback(Call call, Class<T> classT, final ResponeListener<T> listener) {
        // Results reach the listener after enqueue has returned. If the data JSON does not parse
        // into classT, convertEntity returns null, so listener.onSuccess receives null.
        call.enqueue(new DouyinRequestCallBack() {
            @Override
            protected void onSuccess(String dataStr) {
                T t = GsonHelper.convertEntity(dataStr, classT);
                listener.onSuccess(t);
            }

            @Override
            protected void onNoData(String message) {
                listener.onNoData(message);
            }

            @Override
            protected void onFailure(int statusCode, String message) {
                listener.onFailure(statusCode, message);
            }
        });
    }
    //获取登录凭证
    private Call<DouyinBaseResponse> getAccessToken(String clientKey, String clientSecret, String code, String grantType) {
        return mBaseApiService.getAccessToken(clientKey,clientSecret,code,grantType);
    }
    //获取用户信息
    private Call<DouyinBaseResponse> getUserInfo(String accessToken, String openid) {
        return mBaseApiService.getUserInfo(accessToken, openid);
    }

    /**
     * The public overloads take a listener. The private methods with the same names only build the
     * unsent Call that defineCallback enqueues.
     */
    public void getAccessToken(String clientKey, String clientSecret, String code, String grantType,
                               final ResponeListener<AccessTokenInfo> listener) {
        defineCallback(getAccessToken(clientKey,clientSecret,code,grantType), AccessTokenInfo.class, listener);
    }

    public void getUserInfo(String accessToken, String openid, final ResponeListener<DouyinUserInfo> listener) {
        defineCallback(getUserInfo(accessToken, openid), DouyinUserInfo.class, listener);
    }
}
