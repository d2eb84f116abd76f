/*
 * Plain data holder for a counted list of service entries in which each entry also carries its own
 * list of related child types, so data nests four levels: envelope, BodyContentBean with total and
 * list, ListBean per entry, and RelationsBean per relation. It shares the outer shape of
 * ServiceListBean, but its entries hold fewer profile fields and a double Price. Every method only
 * stores or returns one field, and no level checks or links the values of another.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class SeviceListBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set; a chain down to RelationsBean passes three references that can each be null
     * (body, list and relations), and each needs its own check.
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
         * Not tied to the list size; the class keeps whatever count was set, even if it differs
         * from getList().size().
         */
        private int TotalCount;
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Unlike ServiceListBean.ListBean it has no nickname, gender, picture, icon, place, media,
         * live URL, label or order-count fields, and it adds Relations.
         */
        public static class ListBean {

            private String Id;
            private String UserInfoId;
            private String ParentServiceType;
            private String ParentServiceTypeName;
            private String ServiceTitle;
            private String ServiceContent;
            /**
             * A double, so fractions fit, but binary rounding applies: 0.1 + 0.2 gives
             * 0.30000000000000004, so totals built from these prices may need rounding before
             * display or comparison.
             */
            private double Price;
            private String Unit;
            private String UnitDes;
            /**
             * Unset it reads 0, the same as a sent 0.
             */
            private int Status;
            private String CreateDateTime;
            private String CreateDateTimeText;
            /**
             * Null until setRelations runs, which is not the same as an empty list; code walking
             * the relations must handle both.
             */
            private List<RelationsBean> Relations;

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

            public String getParentServiceType() {
                return ParentServiceType;
            }

            public void setParentServiceType(String ParentServiceType) {
                this.ParentServiceType = ParentServiceType;
            }

            public String getParentServiceTypeName() {
                return ParentServiceTypeName;
            }

            public void setParentServiceTypeName(String ParentServiceTypeName) {
                this.ParentServiceTypeName = ParentServiceTypeName;
            }

            public String getServiceTitle() {
                return ServiceTitle;
            }

            public void setServiceTitle(String ServiceTitle) {
                this.ServiceTitle = ServiceTitle;
            }

            public String getServiceContent() {
                return ServiceContent;
            }

            public void setServiceContent(String ServiceContent) {
                this.ServiceContent = ServiceContent;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getUnitDes() {
                return UnitDes;
            }

            public void setUnitDes(String UnitDes) {
                this.UnitDes = UnitDes;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getCreateDateTime() {
                return CreateDateTime;
            }

            public void setCreateDateTime(String CreateDateTime) {
                this.CreateDateTime = CreateDateTime;
            }

            public String getCreateDateTimeText() {
                return CreateDateTimeText;
            }

            public void setCreateDateTimeText(String CreateDateTimeText) {
                this.CreateDateTimeText = CreateDateTimeText;
            }

            /**
             * Gives back the stored list itself, so changes made through it show in this entry.
             */
            public List<RelationsBean> getRelations() {
                return Relations;
            }

            public void setRelations(List<RelationsBean> Relations) {
                this.Relations = Relations;
            }

            /**
             * Static, so it needs no enclosing ListBean instance; each object is one relation
             * entry inside Relations.
             */
            public static class RelationsBean {

                /**
                 * Nothing here checks that this ServiceId equals the Id of the ListBean that holds
                 * the relation; the two are set separately.
                 */
                private String ServiceId;
                private String ChildServiceType;
                private String ChildServiceTypeName;
                /**
                 * Separate from the enclosing entry's CreateDateTime; both are plain strings, so
                 * they can differ and are never compared here.
                 */
                private String CreateDateTime;

                public String getServiceId() {
                    return ServiceId;
                }

                public void setServiceId(String ServiceId) {
                    this.ServiceId = ServiceId;
                }

                public String getChildServiceType() {
                    return ChildServiceType;
                }

                public void setChildServiceType(String ChildServiceType) {
                    this.ChildServiceType = ChildServiceType;
                }

                public String getChildServiceTypeName() {
                    return ChildServiceTypeName;
                }

                public void setChildServiceTypeName(String ChildServiceTypeName) {
                    this.ChildServiceTypeName = ChildServiceTypeName;
                }

                public String getCreateDateTime() {
                    return CreateDateTime;
                }

                public void setCreateDateTime(String CreateDateTime) {
                    this.CreateDateTime = CreateDateTime;
                }
            }
        }
    }
}
