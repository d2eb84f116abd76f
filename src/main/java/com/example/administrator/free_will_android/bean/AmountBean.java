/*
 * Carries a server reply with the same status envelope as the other beans and a body holding a
 * user's balance, frozen amount, real name and update time. The amounts and the time are Strings,
 * so any arithmetic or date handling has to parse them first.
 */
package com.example.administrator.free_will_android.bean;

public class AmountBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set; callers must check it before reading the balance.
     */
    private BodyContentBean BodyContent;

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

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(BodyContentBean BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {

        private String UserInfoId;
        /**
         * Kept as text exactly as received; no rounding or currency handling happens here.
         */
        private String Balance;
        /**
         * Separate from Balance; nothing here adds, subtracts or compares the two.
         */
        private String FreezingAmount;
        private String RealName;
        private String UpdateTime;

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public String getFreezingAmount() {
            return FreezingAmount;
        }

        public void setFreezingAmount(String FreezingAmount) {
            this.FreezingAmount = FreezingAmount;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        /**
         * UpdateTime is an unparsed string in whatever format the sender used.
         */
        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
