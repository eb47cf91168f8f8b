/*
 * Builds a WeChat Pay PayReq from the WeChat fields of a server-issued PayInfo and hands it to the
 * supplied IWXAPI. One lazily created instance is shared through getInstance.
 */
package com.ralraro.imageeditking.manager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ralraro.imageeditking.bean.PayInfo;
import com.ralraro.imageeditking.utils.LogUtils;

public class PayManager {
	
	private static PayManager pm;
	
	public static PayManager getInstance(){
		if(pm == null){
			pm = new PayManager();
		}
		return pm;
	}
	
	private PayManager(){
		
	}
	
	/**
	 * 微信支付
	 * @param api
	 * @param payInfo
	 */
	public boolean wxPay(IWXAPI api,PayInfo payInfo){
		LogUtils.log("wxPay");
		PayReq request = new PayReq();
		request.appId = payInfo.getWxPay().getAppId();
		request.partnerId = payInfo.getWxPay().getPartnerId();
		request.prepayId= payInfo.getWxPay().getPrepayId();
		request.packageValue = payInfo.getWxPay().getPackageText();
		request.nonceStr= payInfo.getWxPay().getNoncestr();
		request.timeStamp= payInfo.getWxPay().getTimestamp();
		request.sign= payInfo.getWxPay().getSign();
		// The boolean is the SDK's result for sending the request to WeChat, not the outcome of
		// the payment itself.
		return api.sendReq(request);
	}

}
