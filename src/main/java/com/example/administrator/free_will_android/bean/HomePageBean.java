/*
 * Wraps the shared response envelope around a single profile body. The body holds a user id,
 * nickname, gender, profile picture, introduction, CoverPhoto and WorksCover. It holds data only:
 * each setter assigns its argument and each getter returns the stored value, with no checks or
 * conversion.
 */
package com.example.administrator.free_will_android.bean;

public class HomePageBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, so reading any profile field through it first needs a null check to avoid
     * NullPointerException.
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
         * The body repeats EditorBean's four body fields and adds NickName, Gender and
         * ProfilePicture. The two nested classes are unrelated types, so one cannot be passed
         * where the other is expected.
         */
        private String UserInfoId;
        private String NickName;
        /**
         * Gender is a free-form String rather than an enum. Any text passed in is kept, and no set
         * of allowed values is enforced.
         */
        private String Gender;
        /**
         * ProfilePicture is stored as given; nothing here loads or validates it.
         */
        private String ProfilePicture;
        private String Introduction;
        private String CoverPhoto;
        private String WorksCover;

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getProfilePicture() {
            return ProfilePicture;
        }

        public void setProfilePicture(String ProfilePicture) {
            this.ProfilePicture = ProfilePicture;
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
