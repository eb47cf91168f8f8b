/*
 * Builds one Retrofit instance on top of an OkHttpClient. The Builder collects a base URL and
 * interceptors on an OkHttp builder preset with 20-second connect, read and write timeouts.
 * build() turns both into a Retrofit that parses JSON with Gson and runs callbacks on the main
 * thread. getmRetrofit exposes that instance for creating service interfaces.
 */
package com.ralraro.imageeditking.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OkHttp + Retrofit(Gson 解析)的封装
 */
public class HttpClicent {
    private Retrofit mRetrofit;

    private HttpClicent(Builder builder) {
        OkHttpClient client = builder.okBuilder.build();
        // baseUrl must be set on the Builder before build(), or Retrofit fails here; a base that
        // has a path must also end in "/".
        mRetrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // 回调在主线程执行，页面在回调里更新界面
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public Retrofit getmRetrofit() {
        return mRetrofit;
    }

    public static class Builder {
        private String baseUrl;
        /**
         * Each Builder owns its own OkHttp builder, so interceptors added on one Builder never
         * reach clients built from another.
         */
        private OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // OkHttp runs application interceptors in the order they are added.
            okBuilder.addInterceptor(interceptor);
            return this;
        }

        public HttpClicent build() {
            return new HttpClicent(this);
        }
    }
}
