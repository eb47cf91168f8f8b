/*
 * Logs the user in through a WeChat or Douyin account, then with this app's server. The WeChat
 * path gets the profile from Umeng's getPlatformInfo and calls login directly. The Douyin path
 * starts authorization in the SDK, waits for an auth code on the "douyin_auth" broadcast, trades
 * it for an access token, fetches the profile and then calls login. login sends the profile with
 * an MD5 of the open id, stores the user, broadcasts "login_succ", sets RESULT_OK and finishes;
 * every failed step ends in loginFail.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.EncryptUtils;
import com.bytedance.sdk.open.aweme.TikTokOpenApiFactory;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.net.douyin.AccessTokenInfo;
import com.ralraro.imageeditking.net.douyin.DouyinApiManager;
import com.ralraro.imageeditking.net.douyin.DouyinUserInfo;
import com.ralraro.imageeditking.utils.AppUtils;

import java.util.Map;

/**
 * 微信或抖音授权后登录本应用，成功后发 "login_succ" 广播
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Client key and secret are sent along with the auth code in the token exchange.
     */
    private static final String DOUYIN_CLIENT_KEY = "YOUR_DOUYIN_CLIENT_KEY";
    private static final String DOUYIN_CLIENT_SECRET = "YOUR_DOUYIN_CLIENT_SECRET";

    //抖音授权回调：TikTokEntryActivity 发来的授权码
    private BroadcastReceiver douyinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The code arrives under "authCode"; a token exchange starts for each broadcast
            // received.
            getDouyinToken(intent.getStringExtra("authCode"));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // White status bar with dark icons, fitted to the system windows.
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true).init();
        // All five clickable views share this activity's onClick, which tells them apart by id.
        for (int id : new int[]{R.id.iv_back, R.id.tv_wx_login, R.id.tv_dy_login, R.id.tv_server, R.id.tv_privacy}) {
            findViewById(id).setOnClickListener(this);
        }
        // The overload taking a flag exists from Android 13 (TIRAMISU); RECEIVER_NOT_EXPORTED
        // keeps other apps from delivering "douyin_auth" here, while older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(douyinReceiver, new IntentFilter("douyin_auth"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(douyinReceiver, new IntentFilter("douyin_auth"));
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(douyinReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_wx_login:
                wxLogin();
                break;
            case R.id.tv_dy_login:
                // Only the "user_info" scope is asked for; the auth code comes back through
                // douyinReceiver, not through this call.
                Authorization.Request request = new Authorization.Request();
                request.scope = "user_info";
                TikTokOpenApiFactory.create(this).authorize(request);
                break;
            case R.id.tv_server:
                PrivacyProtocolActivity.open(this, 1);
                break;
            case R.id.tv_privacy:
                PrivacyProtocolActivity.open(this, 2);
                break;
        }
    }

    private void wxLogin() {
        // The loading dialog opens in onStart; a cancel only hides it, while an error also shows
        // the failure toast.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                showLoadingDialog("登录中...");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // WeChat logins go with user type "1" and Douyin logins with "2"; name, iconurl
                // and openid are keys of Umeng's profile map.
                login("1", data.get("name"), data.get("iconurl"), data.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                loginFail();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                hideLoadingDialog();
            }
        });
    }

    //授权码换 access_token，再取抖音用户信息
    private void getDouyinToken(String authCode) {
        // The dialog stays up across both Douyin requests; only login's success or loginFail hides
        // it.
        showLoadingDialog("登录中...");
        DouyinApiManager.getInstance().getAccessToken(DOUYIN_CLIENT_KEY, DOUYIN_CLIENT_SECRET, authCode, "authorization_code", new ResponeListener<AccessTokenInfo>() {
            @Override
            public void onSuccess(AccessTokenInfo tokenInfo) {
                // The profile request needs both the token and the open id from the first reply;
                // the same open id is later passed to login.
                DouyinApiManager.getInstance().getUserInfo(tokenInfo.getAccess_token(), tokenInfo.getOpen_id(), new ResponeListener<DouyinUserInfo>() {
                    @Override
                    public void onSuccess(DouyinUserInfo userInfo) {
                        login("2", userInfo.getNickname(), userInfo.getAvatar(), tokenInfo.getOpen_id());
                    }

                    @Override
                    public void onNoData(String message) {
                        loginFail();
                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        loginFail();
                    }
                });
            }

            @Override
            public void onNoData(String message) {
                loginFail();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                loginFail();
            }
        });
    }

    private void login(String userType, String userName, String headImg, String openId) {
        // The channel is read from the "UMENG_CHANNEL" manifest meta-data.
        String channel = AppUtils.getAppMetaData(this, "UMENG_CHANNEL");
        // Only the MD5 hex string of the open id is sent to the server, not the id itself.
        ApiManager.getInstance().login(userType, channel, userName, headImg, EncryptUtils.encryptMD5ToString(openId), new ResponeListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                hideLoadingDialog();
                // The user is stored before the broadcast so receivers of "login_succ" can read
                // the new user from UserManager.
                UserManager.getInstance().loginSucc(userInfo);
                sendBroadcast(new Intent("login_succ"));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNoData(String message) {
                loginFail();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                loginFail();
            }
        });
    }

    /**
     * Shared end of every failed step: hides the dialog and shows one generic toast.
     */
    private void loginFail() {
        hideLoadingDialog();
        showToast("登录失败");
    }
}
