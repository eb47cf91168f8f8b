/*
 * Holds two text values, a privacy policy and a user agreement, with plain get and set methods and
 * no checks; both start null.
 */
package com.ralraro.imageeditking.bean;

public class PrivacyProtocolBean {
    private String privacyPolicy;
    private String userAgreement;

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }
}
