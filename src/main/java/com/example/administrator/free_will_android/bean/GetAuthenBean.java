/*
 * Holds the shared response envelope around one body object describing a verification record. The
 * record has an id, a user id, a real name, an ID number, three photo fields, a verification
 * status, a verification time, a reason and a creation time. Values are only stored and returned
 * through the accessors. No dates are parsed, no ID format is checked, and nothing is derived from
 * VerifyStatus.
 */
package com.example.administrator.free_will_android.bean;

public class GetAuthenBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, and none of the verification fields can be read while it is null.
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
         * IDNumber is a String, so leading zeros and any letters in the number are kept exactly as
         * given.
         */
        private String IDNumber;
        /**
         * The three photo fields are plain Strings; this class neither loads nor checks what they
         * point at.
         */
        private String FrontPhoto;
        private String BackPhoto;
        private String HoldingPhoto;
        /**
         * An int that is 0 when never set. The meaning of each value is not defined in this class.
         */
        private int VerifyStatus;
        /**
         * VerifyTime and CreateDateTime are raw Strings with no parsing, so comparing them as
         * times needs a conversion first.
         */
        private String VerifyTime;
        /**
         * Reason is null until set, and nothing here ties it to a particular VerifyStatus.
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
