/*
 * Declares the Retrofit endpoints for the app's own backend, and each method returns an unsent
 * Call<BaseResponse> for the caller to enqueue, for example with a RequestCallBack. Most endpoint
 * paths are chosen at call time through {path} segments. Request data goes as form fields, query
 * parameters, headers or multipart parts, depending on the method. The methods mapped to "/" send
 * key_code as a query value that is already encoded, so Retrofit passes it through unchanged.
 */
package com.ralraro.imageeditking.net.base;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit URL-encodes path values, so a segment that contains a slash is sent as %2F, not as an
 * extra path level. Paths that start with "/" resolve against the host root, which drops any path
 * in the base URL. FieldMap and HeaderMap arguments must not be null or hold null entries, or
 * Retrofit rejects the call.
 */
public interface BaseApiService {

    // 普通接口 - 字段接收
    @FormUrlEncoded
    @POST("{path1}/{path2}")
    Call<BaseResponse> requestCommonApiPost(@Path("path1") String path1, @Path("path2") String path2, @FieldMap Map<String, String> map);

    /**
     * Same form post as requestCommonApiPost but with a third segment, so ("a", "b", "c") posts to
     * a/b/c under the base URL.
     */
    @FormUrlEncoded
    @POST("{path1}/{path2}/{path3}")
    Call<BaseResponse> requestCommonApiPostNew(@Path("path1") String path1, @Path("path2") String path2, @Path("path3") String path3, @FieldMap Map<String, String> map);

    // 普通接口 - 字段接收，请求头接收
    @FormUrlEncoded
    @POST("{path1}/{path2}")
    Call<BaseResponse> requestCommonApiPostWithHeader(@Path("path1") String path1, @Path("path2") String path2, @FieldMap Map<String, String> map, @HeaderMap Map<String, String> headerMap);

    //上传文件
    @POST("{path1}/{path2}")
    Call<BaseResponse> uploadPicture(@Path("path1") String path1, @Path("path2") String path2, @QueryMap Map<String,String> params, @Body MultipartBody body);

    //上传头像
    @Multipart
    @POST("/")
    Call<BaseResponse> uploadAvatar(@Query(value = "key_code", encoded = true) String key_code, @PartMap Map<String, RequestBody> map);

    //上传单个文件
    @Multipart
    @POST("{path1}/{path2}/{path3}")
    Call<BaseResponse> uploadFile(@Path("path1") String path1, @Path("path2") String path2, @Path("path3") String path3, @Part MultipartBody.Part file);

    //上传单个文件
    @Multipart
    @POST("{path1}/{path2}/{path3}")
    Call<BaseResponse> uploadImg(@Path("path1") String path1, @Path("path2") String path2, @Path("path3") String path3, @Query("action") String action, @Query("mId") String mId, @Query("token") String token, @Part MultipartBody.Part partFile);

    //post请求
    @FormUrlEncoded
    @POST("{path1}")
    Call<BaseResponse> requestPost(@Path("path1") String path1, @FieldMap Map<String, String> map);

// POST方法 仅以普通请求字段接收举例
    @FormUrlEncoded
    @POST("{type}/{action}")
    Call<BaseResponse> POSTWithHeader(
            @Path("type") String type,
            @Path("action") String action,
            @HeaderMap Map<String, String> header,  //请求头参数
            @FieldMap Map<String, String> args      //请求字段参数
    );

    //GET方法 请求根路径，key_code 作为已编码的查询参数
    @GET("/")
    Call<BaseResponse> requestCommonApiGet(
            @Query(value = "key_code", encoded = true) String key_code
    );
}
