/*
 * Receives the result of a Douyin SDK authorization that comes back to the app by intent, and
 * passes it on. onCreate gives the launching intent to the SDK, which then calls onResp, onReq or
 * onErrorIntent. A successful authorization response has its auth code broadcast under the action
 * douyin_auth. onResp and onErrorIntent both finish the activity, which returns the user to the
 * app.
 */
package com.ralraro.imageeditking.tiktokapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.api.TikTokApiEventHandler;
import com.bytedance.sdk.open.aweme.api.TiktokOpenApi;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class TikTokEntryActivity extends Activity implements TikTokApiEventHandler {

    TiktokOpenApi ttOpenApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过TikTokOpenApiFactory去创建TikTokOpenApi
        ttOpenApi = TikTokOpenApiFactory.create(this);
        // 通过handleIntent处理回调逻辑
        ttOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 授权回调response
        if (baseResp.getType() == 2) {
            // Only responses of type 2 are cast, and any other type goes straight to finish.
            Authorization.Response response = (Authorization.Response) baseResp;
            // 判断授权是否成功
            if (baseResp.isSuccess()) {
                // 获得授权码，用于获取access_token
                String authCode = response.authCode;

                // 发广播, 回传 Code
                Intent intent = new Intent("douyin_auth");
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(getPackageName());
                intent.putExtra("authCode", authCode);
                sendBroadcast(intent);
            } else {
                // 授权失败
                Toast.makeText(this, "授权失败", Toast.LENGTH_LONG).show();
            }
        }

        // 结束 Activity, 重新进入应用窗口
        finish();
    }

    @Override
    public void onErrorIntent(Intent intent) {
        // 错误数据
        Toast.makeText(this, "授权失败", Toast.LENGTH_LONG).show();
        // Both failure paths show the same toast and send no broadcast, so a douyin_auth receiver
        // hears nothing when authorization fails.
        finish();
    }
}
