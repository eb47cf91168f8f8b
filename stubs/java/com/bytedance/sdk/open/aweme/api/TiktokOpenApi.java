package com.bytedance.sdk.open.aweme.api;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import java.util.UUID;

/**
 * Stand-in (service) for the Douyin open SDK's API. authorize() plays the Douyin app: the user
 * agrees, and the caller's tiktokapi.TikTokEntryActivity is started with a successful response
 * carrying a fresh auth code; handleIntent() reads it back.
 */
public class TiktokOpenApi {
    private static final String TYPE = "douyin_resp_type";
    private static final String ERROR_CODE = "douyin_error_code";
    private static final String AUTH_CODE = "douyin_auth_code";
    private static final String STATE = "douyin_state";
    private final Activity activity;

    public TiktokOpenApi(Activity activity) {
        this.activity = activity;
    }

    public boolean authorize(Authorization.Request request) {
        Intent intent = new Intent()
                .setClassName(activity, activity.getPackageName() + ".tiktokapi.TikTokEntryActivity")
                .putExtra(TYPE, Authorization.TYPE)
                .putExtra(ERROR_CODE, 0)
                .putExtra(AUTH_CODE, UUID.randomUUID().toString().replace("-", ""))
                .putExtra(STATE, request.state);
        activity.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, TikTokApiEventHandler handler) {
        if (intent == null || intent.getIntExtra(TYPE, 0) != Authorization.TYPE) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.errorCode = intent.getIntExtra(ERROR_CODE, 0);
        response.authCode = intent.getStringExtra(AUTH_CODE);
        response.state = intent.getStringExtra(STATE);
        handler.onResp(response);
        return true;
    }
}
