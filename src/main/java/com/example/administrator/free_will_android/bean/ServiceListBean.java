/*
 * Plain data holder for a reply whose body is a counted list of service entries: the outer class
 * keeps the status fields, BodyContentBean keeps the total and the item list, and each ListBean
 * keeps one entry's text, price and place fields. No method does more than store or return a
 * field, so no call order is needed and nothing is checked, copied or derived. The fields carry no
 * annotations, so any tool that maps by field name depends on these exact spellings, leading
 * capitals included.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

/**
 * Response envelope whose BodyContent is one object holding a count and a list. SeviceListBean has
 * the same outer shape, but its list items carry different fields and a double Price.
 */
public class ServiceListBean {

    /**
     * Holds 0 until set, so an unset status reads the same as a status of 0; no value range is
     * checked here.
     */
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    /**
     * Stored as a double, so fractional values such as 0.25 keep their fraction; nothing here
     * gives it a unit.
     */
    private double DurationLength;
    private String BodyType;
    /**
     * Stays null until setBodyContent is called, so a chain like getBodyContent().getList() throws
     * NullPointerException when no body was set.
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

    /**
     * Declared static, so it can be built on its own with new ServiceListBean.BodyContentBean()
     * and holds no link to any outer instance.
     */
    public static class BodyContentBean {

        /**
         * Kept apart from the list: setting it does not resize List, and setting List does not
         * update it, so a total of 40 beside a list of 10 entries is a state this class allows.
         */
        private int TotalCount;
        /**
         * A field named List does not hide java.util.List, because Java keeps variable names and
         * type names apart, so List<ListBean> still means the interface; the field is null until
         * setList runs.
         */
        private List<ListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Holds the same 23 fields with the same types as ServiceRecomendBean.BodyContentBean, but
         * the two are unrelated classes, so one cannot be passed where the other is expected and
         * moving data between them means copying each field.
         */
        public static class ListBean {

            private String Id;
            private String UserInfoId;
            private String NickName;
            private String Gender;
            private String ProfilePicture;
            private String ParentServiceType;
            private String ParentServiceTypeName;
            private String ParentIconUrl;
            private String ServiceTitle;
            private String ServiceContent;
            /**
             * An int, so only whole numbers fit: a value of 12.5 cannot be passed to setPrice
             * without a cast that drops it to 12; SeviceListBean keeps its Price as a double
             * instead.
             */
            private int Price;
            private String Unit;
            private String UnitDes;
            /**
             * Unset it reads 0, the same as an explicit 0; the class gives no meaning to any
             * value.
             */
            private int Status;
            /**
             * Both this and CreateDateTimeText are plain strings stored as given; neither is
             * parsed or derived from the other.
             */
            private String CreateDateTime;
            private String CreateDateTimeText;
            private String Province;
            private String City;
            private String District;
            /**
             * A single string, stored whole; nothing here splits it into separate items.
             */
            private String Medias;
            private String LiveUrl;
            private String Label;
            /**
             * Defaults to 0 and is never incremented by this class; it changes only through
             * setOrderCount.
             */
            private int OrderCount;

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

            public String getParentIconUrl() {
                return ParentIconUrl;
            }

            public void setParentIconUrl(String ParentIconUrl) {
                this.ParentIconUrl = ParentIconUrl;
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

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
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

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getDistrict() {
                return District;
            }

            public void setDistrict(String District) {
                this.District = District;
            }

            public String getMedias() {
                return Medias;
            }

            public void setMedias(String Medias) {
                this.Medias = Medias;
            }

            public String getLiveUrl() {
                return LiveUrl;
            }

            public void setLiveUrl(String LiveUrl) {
                this.LiveUrl = LiveUrl;
            }

            public String getLabel() {
                return Label;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }

            public int getOrderCount() {
                return OrderCount;
            }

            public void setOrderCount(int OrderCount) {
                this.OrderCount = OrderCount;
            }
        }
    }
}
