/*
 * Checks how RequestCallBack unpacks a JSON envelope of statusCode, message and data into its
 * three callbacks. call() builds a Retrofit service whose OkHttp interceptor answers every request
 * with a canned response, sends one request, and waits for whichever callback sets got[0]. The
 * tests then parse the data string with GsonHelper or compare the noData and failure strings.
 */
package com.ralraro.imageeditking.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralraro.imageeditking.bean.PosterSortBean;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.net.base.BaseApiService;
import com.ralraro.imageeditking.net.base.RequestCallBack;
import com.ralraro.imageeditking.net.tools.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The envelope through HttpClicent's Retrofit and RequestCallBack; an interceptor plays the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCallBackTest {

    private String call(int httpCode, String json) throws InterruptedException {
        // The interceptor builds the response itself and never calls chain.proceed(), so only the
        // HTTP code and body vary between calls.
        BaseApiService service = new HttpClicent.Builder().baseUrl("https://www.api-host.example:8080/")
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(httpCode).message(httpCode == 200 ? "OK" : "Not Found")
                        .body(ResponseBody.create(MediaType.parse("application/json"), json)).build())
                .build().getmRetrofit().create(BaseApiService.class);
        // An array cell lets the anonymous callback write the result; it stays null until a
        // callback runs.
        final String[] got = new String[1];
        service.requestPost("getConsumerInfo", new HashMap<>()).enqueue(new RequestCallBack() {
            @Override
            protected void onSuccess(String dataStr) {
                got[0] = dataStr;
            }

            @Override
            protected void onFailure(int statusCode, String message) {
                got[0] = "failure " + statusCode + " " + message;
            }

            @Override
            protected void onNoData(String message) {
                got[0] = "noData " + message;
            }
        });
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds; on
        // timeout null is returned and the caller's assertion fails.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return got[0];
    }

    @Test
    public void dataReachesTheCallerAsItsBeans() throws Exception {
        // onSuccess receives data as JSON text, so an object turns back into a UserInfo and an
        // array, below, into a list of PosterSortBean.
        UserInfo user = GsonHelper.convertEntity(call(200,
                "{\"statusCode\":200,\"message\":\"ok\",\"data\":{\"id\":7,\"token\":\"t1\",\"isVip\":1}}"), UserInfo.class);
        assertEquals(7, user.getId());
        assertEquals("t1", user.getToken());
        assertEquals(1, user.getIsVip());

        List<PosterSortBean> sorts = GsonHelper.convertEntities(call(200,
                "{\"statusCode\":200,\"message\":\"ok\",\"data\":[{\"name\":\"节日\",\"type\":3},{\"name\":\"拼图\",\"type\":9}]}"),
                PosterSortBean.class);
        assertEquals(2, sorts.size());
        assertEquals("拼图", sorts.get(1).getName());
        assertEquals(9, sorts.get(1).getType());
    }

    @Test
    public void otherOutcomesReachNoDataOrFailure() throws Exception {
        // statusCode 200 with null data goes to onNoData with the message; another statusCode in
        // the body goes to onFailure with that code and message; HTTP 404 goes to onFailure with
        // the HTTP code and reason phrase.
        assertEquals("noData empty", call(200, "{\"statusCode\":200,\"message\":\"empty\",\"data\":null}"));
        assertEquals("failure 401 token expired", call(200, "{\"statusCode\":401,\"message\":\"token expired\"}"));
        assertEquals("failure 404 Not Found", call(404, "{}"));
    }
}
