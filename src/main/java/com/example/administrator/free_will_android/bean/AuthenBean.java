/*
 * Carries a server reply whose body is one identity verification record. The record holds the
 * user's real name and ID number, three photo references (front, back and holding), a verification
 * status with its time and reason, and a creation time. Like the other reply beans it wraps the
 * body in a code, message, length, duration and type envelope, and it only stores values without
 * checking them.
 */
package com.example.administrator.free_will_android.bean;

public class AuthenBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, so callers reading VerifyStatus must check it first.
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

        private String Id;
        private String UserInfoId;
        private String RealName;
        /**
         * IDNumber is kept as a String, so leading zeros and any letters survive as received.
         */
        private String IDNumber;
        /**
         * The three photo fields are independent strings; nothing here requires all of them to be
         * present.
         */
        private String FrontPhoto;
        private String BackPhoto;
        private String HoldingPhoto;
        /**
         * VerifyStatus is a plain int, so an unset status reads as 0 and cannot be told apart from
         * a status of 0.
         */
        private int VerifyStatus;
        private String VerifyTime;
        /**
         * Reason is stored separately from VerifyStatus and VerifyTime; setting one leaves the
         * others unchanged.
         */
        private String Reason;
        private String CreateDateTime;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }

        public String getFrontPhoto() {
            return FrontPhoto;
        }

        public void setFrontPhoto(String FrontPhoto) {
            this.FrontPhoto = FrontPhoto;
        }

        public String getBackPhoto() {
            return BackPhoto;
        }

        public void setBackPhoto(String BackPhoto) {
            this.BackPhoto = BackPhoto;
        }

        public String getHoldingPhoto() {
            return HoldingPhoto;
        }

        public void setHoldingPhoto(String HoldingPhoto) {
            this.HoldingPhoto = HoldingPhoto;
        }

        public int getVerifyStatus() {
            return VerifyStatus;
        }

        public void setVerifyStatus(int VerifyStatus) {
            this.VerifyStatus = VerifyStatus;
        }

        public String getVerifyTime() {
            return VerifyTime;
        }

        public void setVerifyTime(String VerifyTime) {
            this.VerifyTime = VerifyTime;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }
    }
}
