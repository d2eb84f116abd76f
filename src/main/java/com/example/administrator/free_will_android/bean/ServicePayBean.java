/*
 * Holds a parsed WeChat pay reply as plain fields with getters and setters and no checks, so a key
 * missing from the reply leaves CodeStatus at 0 and every other field null.
 */
package com.example.administrator.free_will_android.bean;

/**
 * Reply of the WeChat pay requests (Pay/Post_PostWXPayForServiceBuy_Client and
 * Pay/Post_PostWXPayForServicePublish_Client): the prepay order the server made and signed, which
 * WXPayUtils hands to WeChat as it is.
 */
public class ServicePayBean {

    private int CodeStatus;
    private String Message;
    /**
     * Null when the reply carries no body; reading through it without a test then throws
     * NullPointerException.
     */
    private BodyContentBean BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public void setCodeStatus(int codeStatus) {
        CodeStatus = codeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean bodyContent) {
        BodyContent = bodyContent;
    }

    /**
     * The fields of WeChat's PayReq; Sign is the server's signature over them.
     */
    public static class BodyContentBean {

        private String Appid;
        private String PartnerId;
        private String PrepayId;
        private String NonceStr;
        /**
         * Kept as a String, like every field of the body, so the value is passed on without any
         * conversion of its text.
         */
        private String TimeStamp;
        /**
         * Because it signs the other five values, changing any of them on the client makes the
         * signature no longer match.
         */
        private String Sign;

        public String getAppid() {
            return Appid;
        }

        public void setAppid(String appid) {
            Appid = appid;
        }

        public String getPartnerId() {
            return PartnerId;
        }

        public void setPartnerId(String partnerId) {
            PartnerId = partnerId;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public void setPrepayId(String prepayId) {
            PrepayId = prepayId;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public void setNonceStr(String nonceStr) {
            NonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            TimeStamp = timeStamp;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String sign) {
            Sign = sign;
        }
    }
}
