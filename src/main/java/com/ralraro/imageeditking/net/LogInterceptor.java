/*
 * Logs each request and its response to logcat at error level. It times chain.proceed and reads
 * the whole response body into a string, then adds URL, method, status, protocol and any POST form
 * fields. It returns a copy of the response whose body is rebuilt from that string, so later
 * readers still receive the content.
 */
package com.ralraro.imageeditking.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {

    public static String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String url = String.valueOf(request.url());

        Request.Builder builder = request.newBuilder();

        // The URL is set back from its own string form, so newRequest targets the same address as
        // the original.
        builder.url(url);
        // 使用原始url发起请求
        Request newRequest = builder.build();

        long t1 = System.currentTimeMillis();

        Response response = chain.proceed(newRequest);

        // t2 is taken before the body is read, so the logged time excludes reading the body.
        long t2 = System.currentTimeMillis();
        //这里不能直接使用response.body().string()的方式输出日志
        //因为response.body().string()之后，response中的流会被关闭，程序会报错，我们需要创建出一
        //个新的response给应用层处理
        ResponseBody responseBody = response.body();
        MediaType mediaType = responseBody.contentType();
        String str = responseBody.string();
        String json = "url : " + response.request().url() + "\n";
        json += "method : " + response.request().method() + "\n";
        json += "code : " + response.code() + "\n";
        json += "protocol : " + response.protocol() + "\n";

        if ("POST".equals(request.method())) {
            StringBuilder sb = new StringBuilder();
            // Only FormBody fields are listed, so other POST bodies such as multipart add nothing.
            // Each field is written as name=value plus a comma and the last comma is removed, e.g.
            // a=1,b=2.
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                json += sb.toString() + "\n";
            }
        }

        //打印返回数据
        json += "content:" + str.toString() + "\n";
        json += "耗时：" + (t2 - t1) + "毫秒"+"\n";

        Log.e(TAG, "intercept: \n" + json);
        return response.newBuilder().body(ResponseBody.create(mediaType, str)).build();
    }
}
