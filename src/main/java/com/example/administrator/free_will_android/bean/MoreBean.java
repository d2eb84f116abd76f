/*
 * Holds a parsed response whose BodyContent is one object with a TotalCount and a List of ListBean
 * records, each describing a file by Id, UserInfoId, FileType, FileUrl, SortNo, two creation-time
 * fields and IsCover. Data reaches the records in two hops, getBodyContent and then getList, and
 * either step returns null when its setter was never called. Every method only stores or returns a
 * field, so the bean keeps whatever values it is given.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class MoreBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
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

    public void setBodyContent(BodyContentBean bodyContent) {
        BodyContent = bodyContent;
    }

    public static class BodyContentBean {

        /**
         * Nothing here keeps TotalCount equal to List.size(); a TotalCount of 30 beside a List of
         * 10 records is a valid state.
         */
        private int TotalCount;
        /**
         * A field named List can sit beside the type java.util.List because Java keeps variable
         * names and type names apart; in a type position inside this class, List still means the
         * interface.
         */
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> list) {
            List = list;
        }

        public static class ListBean {

            private String Id;
            private String UserInfoId;
            /**
             * An int with no range check, so any value, including a negative one, is stored.
             */
            private int FileType;
            private String FileUrl;
            private int SortNo;
            /**
             * CreateDateTime and CreateDateTimeText are set independently; nothing derives the
             * text from the raw value.
             */
            private String CreateDateTime;
            private String CreateDateTimeText;
            /**
             * An int on each record, so several records in one List can each hold 1; nothing here
             * enforces a single cover.
             */
            private int IsCover;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(String userInfoId) {
                UserInfoId = userInfoId;
            }

            public int getFileType() {
                return FileType;
            }

            public void setFileType(int fileType) {
                FileType = fileType;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            public void setFileUrl(String fileUrl) {
                FileUrl = fileUrl;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int sortNo) {
                SortNo = sortNo;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String createDateTime) {
                CreateDateTime = createDateTime;
            }

            public String getCreateDateTimeText() {
                return CreateDateTimeText;
            }

            public void setCreateDateTimeText(String createDateTimeText) {
                CreateDateTimeText = createDateTimeText;
            }

            public int getIsCover() {
                return IsCover;
            }

            public void setIsCover(int isCover) {
                IsCover = isCover;
            }
        }
    }
}
