/*
 * Maps the home-page reply onto nested static classes, one per JSON object: the outer status and
 * message, a body, and under it the location, live room and introduction parts. All members are
 * plain getters and setters with no checks. Reaching a value such as the city therefore means
 * testing getBodyContent() and then getLocate() for null before calling getCity().
 */
package com.example.administrator.free_will_android.bean;

/**
 * Reply of UserInfo/Get_GetAllInfo, what a user's home page shows: the location, the live room
 * and the introduction. Each part is null when the user has none.
 */
public class UserInfoBean {

    /**
     * An int, so it reads 0 when the reply omits the key, and that cannot be told apart from a 0
     * the server actually sent.
     */
    private int CodeStatus;
    private String Message;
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

    public static class BodyContentBean {

        /**
         * Each of these three may be null on its own; one present part says nothing about whether
         * the others are present.
         */
        private LocateBean Locate;
        private LiveInfoBean LiveInfo;
        private IntroductionBean Introduction;

        public LocateBean getLocate() {
            return Locate;
        }

        public void setLocate(LocateBean locate) {
            Locate = locate;
        }

        public LiveInfoBean getLiveInfo() {
            return LiveInfo;
        }

        public void setLiveInfo(LiveInfoBean liveInfo) {
            LiveInfo = liveInfo;
        }

        public IntroductionBean getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(IntroductionBean introduction) {
            Introduction = introduction;
        }
    }

    /**
     * The user's last saved location (UserInfo/Post_SaveUserInfoLocate).
     */
    public static class LocateBean {

        /**
         * City and District are separate strings, and either can be null even when the location
         * part itself is present.
         */
        private String City;
        private String District;

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String district) {
            District = district;
        }
    }

    /**
     * The live room; LiveUrl is empty when the user has none.
     */
    public static class LiveInfoBean {

        /**
         * Tests on it need to treat null like empty, as TextUtils.isEmpty does, since no setter
         * here turns one into the other.
         */
        private String LiveUrl;

        public String getLiveUrl() {
            return LiveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            LiveUrl = liveUrl;
        }
    }

    /**
     * Nickname, label, introduction text, cover photo and works cover (an image, or a video when
     * the URL holds "mp4").
     */
    public static class IntroductionBean {

        private String NickName;
        private String Label;
        private String Introduction;
        private String CoverPhoto;
        private String WorksCover;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            Label = label;
        }

        /**
         * Returns the introduction text, one String field of the enclosing IntroductionBean, which
         * shares the name but is the whole part.
         */
        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String introduction) {
            Introduction = introduction;
        }

        public String getCoverPhoto() {
            return CoverPhoto;
        }

        public void setCoverPhoto(String coverPhoto) {
            CoverPhoto = coverPhoto;
        }

        public String getWorksCover() {
            return WorksCover;
        }

        public void setWorksCover(String worksCover) {
            WorksCover = worksCover;
        }
    }
}
