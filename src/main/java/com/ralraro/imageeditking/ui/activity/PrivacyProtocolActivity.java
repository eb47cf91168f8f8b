/*
 * Shows one text document, chosen by the int extra "type" that open puts in the intent: the user
 * agreement or the privacy policy. The page reads the type, titles itself by it, then asks the
 * server for a bean holding both texts and shows only the matching one.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.PrivacyProtocolBean;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;

/**
 * 协议页：type 1 用户协议，2 隐私政策，正文来自 getSystemJsp
 */
public class PrivacyProtocolActivity extends BaseActivity {
    private int type;
    private TextView tvContent;

    /**
     * Any type other than 1 is treated as the privacy policy by both the title and the content.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, PrivacyProtocolActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_protocol;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, the user agreement.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        // Sets a white status bar with dark icons and keeps the layout below the bar instead of
        // drawing under it.
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(type == 1 ? "用户协议" : "隐私政策");
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void getDatas() {
        ApiManager.getInstance().getSystemJsp(new ResponeListener<PrivacyProtocolBean>() {
            @Override
            public void onSuccess(PrivacyProtocolBean bean) {
                // Picks the text with the same type test the title uses, so title and body always
                // agree.
                tvContent.setText(type == 1 ? bean.getUserAgreement() : bean.getPrivacyPolicy());
            }

            @Override
            public void onNoData(String message) {

            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToast(message);
            }
        });
    }
}
