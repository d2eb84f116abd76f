/*
 * Plain data holder for a reply whose body is a bare list of service entries, with no total count
 * beside it, unlike the counted body in ServiceListBean. The outer class keeps the status fields
 * and the list, and each BodyContentBean in that list is one entry; every method only stores or
 * returns a single field. No field is checked, copied or derived, so callers see exactly what was
 * last set.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class ServiceRecomendBean {

    /**
     * An int that this class never inspects; any decision based on it is made by the caller.
     */
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until setBodyContent runs, which differs from an empty list: a loop over
     * getBodyContent() throws NullPointerException when nothing was set but simply does nothing
     * over an empty list.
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

    /**
     * Hands back the stored list reference, so a caller that sorts or filters it in place changes
     * what later callers of this getter see.
     */
    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(List<BodyContentBean> BodyContent) {
        this.BodyContent = BodyContent;
    }

    /**
     * Despite its name, each instance is one entry of the BodyContent list rather than the whole
     * body; its fields match ServiceListBean.ListBean field for field, types included.
     */
    public static class BodyContentBean {

        /**
         * Id and UserInfoId are independent strings; nothing here requires either to be present or
         * unique across the list, so duplicates are kept as given.
         */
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
         * Whole numbers only, like ServiceListBean.ListBean; a double such as 9.9 needs an
         * explicit cast, which would store 9.
         */
        private int Price;
        private String Unit;
        private String UnitDes;
        /**
         * Defaults to 0 when unset; the class attaches no meaning to particular values.
         */
        private int Status;
        private String CreateDateTime;
        private String CreateDateTimeText;
        /**
         * Province, City and District are three separate strings with no check that they agree
         * with each other.
         */
        private String Province;
        private String City;
        private String District;
        private String Medias;
        /**
         * Stored as a plain string, with no URL parsing or validation in this class.
         */
        private String LiveUrl;
        private String Label;
        /**
         * An int set from outside; the bean never counts anything itself, and unset reads 0.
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
