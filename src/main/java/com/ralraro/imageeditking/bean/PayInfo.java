/*
 * Holds the payment parameters returned for a top-up order. Its only content is a wxPay block of
 * strings, read one by one through getters.
 */
package com.ralraro.imageeditking.bean;

/**
 * 充值下单返回的支付参数
 */
public class PayInfo {
    /**
     * Null if the reply carries no wxPay object.
     */
    private WxPay wxPay;

    public WxPay getWxPay() {
        return wxPay;
    }

    public static class WxPay {
        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Named packageText because package is a Java keyword and cannot be used as a field name.
         */
        private String packageText;
        private String noncestr;
        /**
         * Kept as a String, so it is passed on exactly as received and never converted to a
         * number.
         */
        private String timestamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageText() {
            return packageText;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
