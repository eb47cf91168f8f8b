/*
 * Keeps the in-memory login flag and UserInfo in step with the CacheX copy. localLogin restores
 * them from the cache, loginSucc and logoutSucc write or clear both places, and updateUserInfo
 * refreshes the info from the server while logged in.
 */
package com.ralraro.imageeditking.manager;

import android.content.Intent;
import android.util.Log;

import com.ralraro.imageeditking.MyApplication;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.net.ApiManager;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.utils.cache.CacheX;

/**
 * 用户登录登出信息保存的地方
 *
 */
public class UserManager {
	
	private static UserManager um;
	
	private boolean isLogin = false;
	
	private UserInfo userInfo;
	
	private UserManager(){
		
	}
	
	public static UserManager getInstance(){
		if( um == null){
			um = new UserManager();
		}
		return um;
	}
	
	/**
	 * 直接从本地读取用户信息
	 */
	public void localLogin(){
		UserInfo ui = CacheX.getInstance().getUserInfo();
		// A missing cache entry leaves the current state untouched, so this never logs anyone out.
		if(ui != null){
			setLogin(true);
			setUserInfo(ui);
		}
	}
	
	/**
	 * 登录成功之后保存数据
	 * @param ui
	 */
	public void loginSucc(UserInfo ui){
		Log.e("UserManager","loginSucc");
		CacheX.getInstance().putUserInfo(ui);
		setLogin(true);
		setUserInfo(ui);
	}
	
	/**
	 * 退出登录
	 */
	public void logoutSucc(){
		CacheX.getInstance().clearUserInfo();
		setLogin(false);
		setUserInfo(null);
	}
	
	
	

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	/**
	 * 更新用户信息
	 */
	public void updateUserInfo(){
		if(!isLogin()){
			return ;
		}
		
		ApiManager.getInstance().getConsumerInfo(new ResponeListener<UserInfo>() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				// Login is checked again because a logout may finish while the request is in
				// flight; without this check the fetched user would be written back into the cache
				// after it was cleared.
				if(!isLogin()){
					return ;
				}
				setUserInfo(userInfo);
				//保存本地
				CacheX.getInstance().putUserInfo(UserManager.this.userInfo);
				//发送广播，通知用户信息变化了
				MyApplication.getInstance().sendBroadcast(new Intent("message_type_userinfo_change"));
			}

			// An empty or failed refresh keeps the existing user info and sends no broadcast.
			@Override
			public void onNoData(String msg) {
				
			}

			@Override
			public void onFailure(int code, String msg) {
				
			}
		});
	}
	

}
