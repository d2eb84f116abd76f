/*
 * Holds a response made of a fixed envelope (status code, message, body length, duration and body
 * type) plus a list of banner entries. Each entry carries an image URL, a link URL, a title and a
 * sort number. Values go in only through the public setters and come out through the matching
 * getters. Nothing is computed or checked, and every field keeps its Java default (0, 0.0 or null)
 * until it is set.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class BannerBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * The setter stores the list reference it is given, and the getter returns that same list. A
     * change a caller makes to it is therefore seen by every other holder. It is null until set.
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

        private String ImgUrl;
        private String LinkUrl;
        private String Title;
        /**
         * SortNo is only stored; nothing in this class orders the list by it.
         */
        private int SortNo;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getSortNo() {
            return SortNo;
        }

        public void setSortNo(int SortNo) {
            this.SortNo = SortNo;
        }
    }
}
