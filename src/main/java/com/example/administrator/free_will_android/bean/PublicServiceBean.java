/*
 * Holds a parsed response whose BodyContent is one service record: ids, a parent service type and
 * its name, title, content, Price, Unit, creation-time fields and a list of RelationsBean entries.
 * Each relation names a child service type and carries its own ServiceId. Reading a relation takes
 * three steps, getBodyContent, getRelations and then an index, and the first two return null until
 * their setters run. All methods are plain accessors with no checks.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class PublicServiceBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A single object, where MenuBean and MessageBean hold a list; null until setBodyContent runs.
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

    public void setBodyContent(BodyContentBean bodyContent) {
        BodyContent = bodyContent;
    }

    public static class BodyContentBean {

        private String Id;
        private String UserInfoId;
        /**
         * ParentServiceType and ParentServiceTypeName are stored separately; nothing here looks up
         * the name from the type.
         */
        private String ParentServiceType;
        private String ParentServiceTypeName;
        /**
         * ServiceTitle and ServiceContent are free Strings with no length or content check in this
         * class.
         */
        private String ServiceTitle;
        private String ServiceContent;
        /**
         * A double with no sign or range check, so the default 0.0 cannot be told apart from a
         * price that was never set.
         */
        private double Price;
        private String Unit;
        private String CreateDateTime;
        private String CreateDateTimeText;
        /**
         * Holds the caller's list reference unchanged; iterating a null Relations throws
         * NullPointerException, while an empty list loops zero times.
         */
        private List<RelationsBean> Relations;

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

        public String getParentServiceType() {
            return ParentServiceType;
        }

        public void setParentServiceType(String parentServiceType) {
            ParentServiceType = parentServiceType;
        }

        public String getParentServiceTypeName() {
            return ParentServiceTypeName;
        }

        public void setParentServiceTypeName(String parentServiceTypeName) {
            ParentServiceTypeName = parentServiceTypeName;
        }

        public String getServiceTitle() {
            return ServiceTitle;
        }

        public void setServiceTitle(String serviceTitle) {
            ServiceTitle = serviceTitle;
        }

        public String getServiceContent() {
            return ServiceContent;
        }

        public void setServiceContent(String serviceContent) {
            ServiceContent = serviceContent;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String unit) {
            Unit = unit;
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

        public List<RelationsBean> getRelations() {
            return Relations;
        }

        public void setRelations(List<RelationsBean> relations) {
            Relations = relations;
        }

        /**
         * Same four fields as the top-level bean.RelationsBean, yet a distinct type, so an
         * instance of one cannot be assigned to a variable of the other.
         */
        public static class RelationsBean {

            /**
             * Set independently of the enclosing record's Id; nothing checks that the two match.
             */
            private String ServiceId;
            private String ChildServiceType;
            private String ChildServiceTypeName;
            private String CreateDateTime;

            public String getServiceId() {
                return ServiceId;
            }

            public void setServiceId(String serviceId) {
                ServiceId = serviceId;
            }

            public String getChildServiceType() {
                return ChildServiceType;
            }

            public void setChildServiceType(String childServiceType) {
                ChildServiceType = childServiceType;
            }

            public String getChildServiceTypeName() {
                return ChildServiceTypeName;
            }

            public void setChildServiceTypeName(String childServiceTypeName) {
                ChildServiceTypeName = childServiceTypeName;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String createDateTime) {
                CreateDateTime = createDateTime;
            }
        }
    }
}
