/*
 * Wraps the shared response envelope around one body object. That object holds a user id, an
 * introduction text and two picture fields, CoverPhoto and WorksCover. Every member only stores or
 * returns a value, with no checks, and unset fields read as 0, 0.0 or null.
 */
package com.example.administrator.free_will_android.bean;

public class EditorBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, so a reader must check it before calling the nested getters.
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

        /**
         * These four body fields also appear in HomePageBean's body, which adds NickName, Gender
         * and ProfilePicture. The two nested classes are unrelated types, and nothing here
         * converts one into the other.
         */
        private String UserInfoId;
        private String Introduction;
        private String CoverPhoto;
        private String WorksCover;


        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public String getCoverPhoto() {
            return CoverPhoto;
        }

        public void setCoverPhoto(String CoverPhoto) {
            this.CoverPhoto = CoverPhoto;
        }

        public String getWorksCover() {
            return WorksCover;
        }

        public void setWorksCover(String WorksCover) {
            this.WorksCover = WorksCover;
        }
    }
}
