/*
 * Shows a fixed report notice and, when cached user info exists, appends the customer service QQ
 * and WeChat contacts from it. Nothing is loaded from the network.
 */
package com.ralraro.imageeditking.ui.activity;

import android.widget.TextView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.manager.UserManager;

/**
 * 举报：说明与客服联系方式（登录后才有客服信息）
 */
public class ReportActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // With no user info, the layout's text stays as it is. append keeps the notice and adds
        // the contacts two lines below it.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            ((TextView) findViewById(R.id.tv_content)).append("\n\n客服QQ" + userInfo.getServiceQq() + "\n客服微信" + userInfo.getServiceVx());
        }
    }

    @Override
    protected void getDatas() {

    }
}
