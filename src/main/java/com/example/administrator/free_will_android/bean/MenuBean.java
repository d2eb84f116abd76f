/*
 * Holds a parsed response whose BodyContent is a list of entries, each with an Id, a TypeName, a
 * SortNo and an IconUrl. The outer fields match those of the other response beans in this package,
 * and every method only stores or returns one field.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class MenuBean {
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set; the list reference is stored and returned as is, so adding to the list
     * obtained from getBodyContent changes the list this bean holds.
     */
    private List<BodyContentBean> BodyContent;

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

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(List<BodyContentBean> bodyContent) {
        BodyContent = bodyContent;
    }

    public static class BodyContentBean {

        private String Id;
        private String TypeName;
        /**
         * Only stored; nothing here sorts by it, so a list built with SortNo 3 ahead of SortNo 1
         * keeps that order.
         */
        private int SortNo;
        private String IconUrl;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public int getSortNo() {
            return SortNo;
        }

        public void setSortNo(int sortNo) {
            SortNo = sortNo;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }
    }
}
