/*
 * Receives WeChat SDK callbacks and reports payment results. onCreate creates the API object and
 * passes the launching intent to handleIntent with this activity as the handler. onNewIntent does
 * the same for a reused instance. onResp handles only payment-type responses: it shows a success
 * or failure toast, sends a matching app-wide broadcast and then finishes.
 */
package com.ralraro.imageeditking.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralraro.imageeditking.MyApplication;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared against each response's getType to detect payment results.
     */
    public static final int PAY_TYPE_WX = 5;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("wxzf", "onCreate");
        // No app id is given here, and signature checking is turned on.
        api = WXAPIFactory.createWXAPI(this, null, true);
        try {
            boolean s = api.handleIntent(getIntent(), this);
            Log.e("wxzf", "s:" + s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("wxzf", "onNewIntent");
        // Replaces the stored intent so later getIntent calls see this one. The api from onCreate
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("wxzf", "onResp: " + baseResp.errCode);
        // Other response types only get logged, and the activity stays open.
        if (baseResp.getType() == PAY_TYPE_WX) {
            // errCode 0 counts as success. Any other code, such as a cancel, takes the failure
            // branch.
            if (baseResp.errCode == 0) {
                ToastUtils.showShort("支付成功");
                MyApplication.getInstance().sendBroadcast(new Intent("message_type_recharge"));
            } else {
                ToastUtils.showShort("支付失败");
                MyApplication.getInstance().sendBroadcast(new Intent("message_type_recharge_fail"));
            }
            finish();
        }
    }
}
