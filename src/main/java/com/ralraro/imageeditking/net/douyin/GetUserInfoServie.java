/*
 * Retrofit GET endpoints for the Douyin OAuth token exchange and user-info lookup, with every
 * argument sent as a query parameter.
 */
package com.ralraro.imageeditking.net.douyin;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetUserInfoServie {

    /**
     * The path has no leading slash, so it resolves under the base URL's path.
     */
    @GET("oauth/access_token/")
    Call<DouyinBaseResponse> getAccessToken(
            @Query("client_key") String clientKey,
            @Query("client_secret") String clientSecret,
            @Query("code") String code,
            @Query("grant_type") String grantType
    );

    @GET("oauth/userinfo/")
    Call<DouyinBaseResponse> getUserInfo(
            @Query("access_token") String access_token,
            @Query("open_id") String open_id
    );
}
