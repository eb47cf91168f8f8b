package com.ralraro.imageeditking.bean;

/**
 * 分享视频上传的返回
 */
public class ShareVideoBean {
}
