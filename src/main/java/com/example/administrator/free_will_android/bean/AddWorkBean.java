/*
 * Holds one server reply: a status envelope (code, message, body length, duration, body type)
 * around a single body object. The body describes a file entry with its id, owner id, file type,
 * URL and sort number. Nothing here checks or converts values; each getter returns what was last
 * set.
 */
package com.example.administrator.free_will_android.bean;

public class AddWorkBean {


    /**
     * Nothing here sets defaults, so until a setter or parser fills them the ints stay 0, the
     * double 0.0 and the references null. The adapter code treats a code status of 20000 as
     * success for a reply with this same envelope shape.
     */
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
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

    /**
     * FileType and SortNo are plain ints, so a missing value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    public static class BodyContentBean {

        private String Id;
        private String UserInfoId;
        private int FileType;
        private String FileUrl;
        private int SortNo;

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

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int FileType) {
            this.FileType = FileType;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }

        public int getSortNo() {
            return SortNo;
        }

        public void setSortNo(int SortNo) {
            this.SortNo = SortNo;
        }
    }
}
