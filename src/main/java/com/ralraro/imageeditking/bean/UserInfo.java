/*
 * Serializable, mutable record of one user's data: text fields such as userName, headImg, token,
 * openId, the service fields and expTime, int fields such as id, isVip and three counts, and
 * upUserId, each behind a plain getter and setter with no checks.
 */
package com.ralraro.imageeditking.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's declared members; adding,
 * removing or retyping fields changes it and stops data written under the old shape from being
 * read back.
 */
public class UserInfo implements Serializable {
    private String userName;//用户名
    private String headImg;
    private String androidVersion;
    /**
     * Kept as plain text and written out when the object is serialized, as every non-transient
     * field here is.
     */
    private String token;
    private String custInfo;
    private String openId;
    private String serviceQq;
    private String serviceVx;
    private String serviceQqFy;

    /**
     * Kept as a String; nothing in this class parses it or compares it as a time.
     */
    private String expTime;
    /**
     * The three counts and the other ints start at 0 in a new instance and are never bounded here.
     */
    private int photosNum;
    private int imagewNum;
    private int photorNum;
    private int id;
    /**
     * An int, not a boolean; the class accepts any value, so callers decide how each number is
     * read.
     */
    private int isVip;
    private String upUserId;//上级用户ID

    public String getServiceQqFy() {
        return serviceQqFy;
    }

    public void setServiceQqFy(String serviceQqFy) {
        this.serviceQqFy = serviceQqFy;
    }

    public int getPhotosNum() {
        return photosNum;
    }

    public void setPhotosNum(int photosNum) {
        this.photosNum = photosNum;
    }

    public int getImagewNum() {
        return imagewNum;
    }

    public void setImagewNum(int imagewNum) {
        this.imagewNum = imagewNum;
    }

    public int getPhotorNum() {
        return photorNum;
    }

    public void setPhotorNum(int photorNum) {
        this.photorNum = photorNum;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public void setServiceQq(String serviceQq) {
        this.serviceQq = serviceQq;
    }

    public String getServiceVx() {
        return serviceVx;
    }

    public void setServiceVx(String serviceVx) {
        this.serviceVx = serviceVx;
    }

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCustInfo() {
        return custInfo;
    }

    public void setCustInfo(String custInfo) {
        this.custInfo = custInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUpUserId() {
        return upUserId;
    }

    public void setUpUserId(String upUserId) {
        this.upUserId = upUserId;
    }
}
