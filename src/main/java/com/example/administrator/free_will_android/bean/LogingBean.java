/*
 * Holds one parsed response: a status code, a message, a body length, a duration and a body type,
 * plus a single nested user record in BodyContent. The outer class and the nested BodyContentBean
 * are plain holders, and each getter returns exactly what its matching setter last stored, with no
 * checks or conversion. A caller fills the outer bean, then reads the user record through
 * getBodyContent, which returns null until setBodyContent has run.
 */
package com.example.administrator.free_will_android.bean;

public class LogingBean {

    /**
     * Primitive fields start at Java defaults, so a new LogingBean reports CodeStatus 0,
     * BodyLength 0 and DurationLength 0.0 before any setter runs; a stored 0 cannot be told apart
     * from a value that was never set.
     */
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    /**
     * A double, unlike BodyLength, so a fractional value such as 1.25 is kept exactly as given;
     * this class fixes no unit for it.
     */
    private double DurationLength;
    private String BodyType;
    /**
     * A single object, not a list; callers must check it for null before reading nested values
     * such as getToken.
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

    public int getBodyLength() {
        return BodyLength;
    }

    public void setBodyLength(int bodyLength) {
        BodyLength = bodyLength;
    }

    public double getDurationLength() {
        return DurationLength;
    }

    public void setDurationLength(double durationLength) {
        DurationLength = durationLength;
    }

    public String getBodyType() {
        return BodyType;
    }

    public void setBodyType(String bodyType) {
        BodyType = bodyType;
    }

    public BodyContentBean getBodyContent() {
        return BodyContent;
    }

    /**
     * Stores the reference it is given, so later changes made through that same object show up via
     * getBodyContent.
     */
    public void setBodyContent(BodyContentBean bodyContent) {
        BodyContent = bodyContent;
    }

    /**
     * Static nested class, so an instance can be made with new LogingBean.BodyContentBean()
     * without any outer LogingBean.
     */
    public static class BodyContentBean {

        private String Id;
        /**
         * UserNo is an int while Id is a String; each is set on its own and nothing here relates
         * the two.
         */
        private int UserNo;
        private String MobileNumber;
        private String Passsword;
        private String WeixinId;
        private String QQId;
        private String WeiboId;
        private String NickName;
        private String Gender;
        private String ProfilePicture;
        private String Sign;
        private String BirthDay;
        private String Email;
        /**
         * IsVerified, IsExpert and IsFirstLogin are ints rather than booleans, so any int is
         * accepted; nothing restricts them to 0 and 1, and each reads 0 until set.
         */
        private int IsVerified;
        private int IsExpert;
        private int ExprieTime;
        /**
         * Kept as a plain String and returned unchanged by getToken; null until setToken runs.
         */
        private String Token;
        private int IsFirstLogin;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getUserNo() {
            return UserNo;
        }

        public void setUserNo(int userNo) {
            UserNo = userNo;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public String getPasssword() {
            return Passsword;
        }

        public void setPasssword(String passsword) {
            Passsword = passsword;
        }

        public String getWeixinId() {
            return WeixinId;
        }

        public void setWeixinId(String weixinId) {
            WeixinId = weixinId;
        }

        public String getQQId() {
            return QQId;
        }

        public void setQQId(String qqId) {
            QQId = qqId;
        }

        public String getWeiboId() {
            return WeiboId;
        }

        public void setWeiboId(String weiboId) {
            WeiboId = weiboId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String gender) {
            Gender = gender;
        }

        public String getProfilePicture() {
            return ProfilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            ProfilePicture = profilePicture;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String sign) {
            Sign = sign;
        }

        public String getBirthDay() {
            return BirthDay;
        }

        public void setBirthDay(String birthDay) {
            BirthDay = birthDay;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public int getIsVerified() {
            return IsVerified;
        }

        public void setIsVerified(int isVerified) {
            IsVerified = isVerified;
        }

        public int getIsExpert() {
            return IsExpert;
        }

        public void setIsExpert(int isExpert) {
            IsExpert = isExpert;
        }

        public int getExprieTime() {
            return ExprieTime;
        }

        public void setExprieTime(int exprieTime) {
            ExprieTime = exprieTime;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }

        public int getIsFirstLogin() {
            return IsFirstLogin;
        }

        public void setIsFirstLogin(int isFirstLogin) {
            IsFirstLogin = isFirstLogin;
        }
    }
}
