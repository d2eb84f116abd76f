/*
 * Carries a response envelope whose body is a list of coupon entries. Each entry has an owner id,
 * a code, a price, a coupon type and a status. Its creation and expiry times are each kept both as
 * a raw value and as a text string. The setters only assign and the getters only return, with no
 * checks, and unset fields read as 0, 0.0 or null.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class CoupponBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Stored by reference: the getter returns the very list given to the setter, or null if none
     * was set.
     */
    private List<BodyContentBean> BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public void setCodeStatus(int CodeStatus) {
        this.CodeStatus = CodeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getBodyLength() {
        return BodyLength;
    }

    public void setBodyLength(int BodyLength) {
        this.BodyLength = BodyLength;
    }

    public double getDurationLength() {
        return DurationLength;
    }

    public void setDurationLength(double DurationLength) {
        this.DurationLength = DurationLength;
    }

    public String getBodyType() {
        return BodyType;
    }

    public void setBodyType(String BodyType) {
        this.BodyType = BodyType;
    }

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(List<BodyContentBean> BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {

        private String UserInfoId;
        private String Code;
        /**
         * Price is a double, so an amount such as 0.1 is held as a binary approximation, and sums
         * of such amounts may show small rounding errors.
         */
        private double Price;
        private int CouponType;
        private String CreateDateTime;
        /**
         * The Text variants are set independently of the raw values. Nothing here keeps
         * CreateDateTime in step with CreateDateTimeText, or ExpiredAt with ExpiredAtText.
         */
        private String CreateDateTimeText;
        private String ExpiredAt;
        private String ExpiredAtText;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            // No this prefix is needed because the parameter is spelled status in lower case and
            // does not hide the field Status.
            Status = status;
        }

        /**
         * Declared after its accessors. Java resolves fields anywhere in the class body, so this
         * order has no effect, and Status still defaults to 0.
         */
        private int Status;

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getExpiredAt() {
            return ExpiredAt;
        }

        public void setExpiredAt(String expiredAt) {
            ExpiredAt = expiredAt;
        }

        public String getExpiredAtText() {
            return ExpiredAtText;
        }

        public void setExpiredAtText(String expiredAtText) {
            ExpiredAtText = expiredAtText;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getCouponType() {
            return CouponType;
        }

        public void setCouponType(int CouponType) {
            this.CouponType = CouponType;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }

        public String getCreateDateTimeText() {
            return CreateDateTimeText;
        }

        public void setCreateDateTimeText(String CreateDateTimeText) {
            this.CreateDateTimeText = CreateDateTimeText;
        }
    }
}
