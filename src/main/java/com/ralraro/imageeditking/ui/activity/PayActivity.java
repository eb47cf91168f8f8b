/*
 * Sells membership: loads the products into a three-column grid, tracks the chosen index and, on
 * pay, creates an order and hands it to the WeChat SDK through PayManager. The loading dialog
 * shown in pay() stays up until either a broadcast arrives from WXPayEntryActivity or the order
 * call ends in failure. A receiver registered in initView and removed in onDestroy listens for
 * that broadcast. Only the success action refreshes the user and finishes with RESULT_OK.
 */
package com.ralraro.imageeditking.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralraro.imageeditking.R;
import com.ralraro.imageeditking.adapter.OrderListAdapter;
import com.ralraro.imageeditking.base.BaseActivity;
import com.ralraro.imageeditking.bean.OrderInfo;
import com.ralraro.imageeditking.bean.PayInfo;
import com.ralraro.imageeditking.manager.PayManager;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.AppUtils;

import java.util.List;

/**
 * 开通会员：选套餐，下单后调起微信支付，支付结果由 WXPayEntryActivity 广播回来
 */
public class PayActivity extends BaseActivity {
    private OrderListAdapter orderListAdapter;
    //选中的套餐，与 OrderListAdapter 默认高亮的一致
    private int position = 1;

    /**
     * Both registered actions hide the loading dialog. A failure leaves the screen open so the
     * user can try again; success refreshes the user info, sets RESULT_OK and closes.
     */
    private BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideLoadingDialog();
            if (intent.getAction().equals("message_type_recharge")) {
                UserManager.getInstance().updateUserInfo();
                PayActivity.this.setResult(RESULT_OK);
                finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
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
        findViewById(R.id.tv_pay).setOnClickListener(v -> pay());
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        orderListAdapter = new OrderListAdapter(mActivity);
        recyclerview.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                position = pos;
                orderListAdapter.SetPosition(pos);
                orderListAdapter.notifyDataSetChanged();
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_type_recharge");
        intentFilter.addAction("message_type_recharge_fail");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(payReceiver, intentFilter);
    }

    @Override
    protected void getDatas() {
        ApiManager.getInstance().selectAlldictProduct(new ResponeListener<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> orderInfos) {
                // Keeps position inside the list. Example: if the server returns a single product
                // while position is 1, it drops to 0 and the adapter highlights that item, so
                // pay() cannot index past the end.
                if (orderInfos.size() <= position) {
                    position = 0;
                    orderListAdapter.SetPosition(0);
                }
                orderListAdapter.setNewData(orderInfos);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    private void pay() {
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        // Nothing is loaded yet, or the server returned no products; pay() then does nothing.
        if (orderListAdapter.getData().isEmpty()) {
            return;
        }
        showLoadingDialog("支付中...");
        // The product id is turned into a string with + "" for the order request.
        String productId = orderListAdapter.getData().get(position).getId() + "";
        //payType 1：微信支付
        ApiManager.getInstance().createOrder(productId, "1", AppUtils.getAppMetaData(this, "UMENG_CHANNEL"), new ResponeListener<PayInfo>() {
            @Override
            public void onSuccess(PayInfo payInfo) {
                String appId = payInfo.getWxPay().getAppId();
                // When wxPay returns false, no payment screen opens and no broadcast will come, so
                // the dialog is hidden here. On success it stays up until the receiver hears back.
                if (!PayManager.getInstance().wxPay(WXAPIFactory.createWXAPI(mActivity, appId), payInfo)) {
                    hideLoadingDialog();
                    showToast("请先安装微信");
                }
            }

            @Override
            public void onNoData(String message) {
                // No order data means nothing to pay, so the dialog is hidden without a message.
                hideLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                hideLoadingDialog();
                showToast(message);
            }
        });
    }
}
