/*
 * Holds a parsed response whose BodyContent is a list of order records. Each record keeps order
 * data (Id, ServiceId, OrderStatus, ActualAmount), user data (UserInfoId, NickName,
 * ProfilePicture) and service data (ServiceTitle, ServiceContent, Price, Unit, UnitDes) flat in
 * one class. Setters store values as given and getters return them, so any agreement among these
 * fields rests on whoever fills the bean.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class OrdersBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    private List<BodyContentBean> BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    /**
     * this. is required because the parameter has the same name as the field and would otherwise
     * shadow it.
     */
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

    /**
     * Stores the caller's list reference; a later clear() on that list empties this bean's
     * BodyContent too.
     */
    public void setBodyContent(List<BodyContentBean> BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {

        private String Id;
        private String ServiceId;
        /**
         * A plain int; no allowed values are defined or checked here, and a new record holds 0.
         */
        private int OrderStatus;
        /**
         * ActualAmount and Price are set independently. Nothing here computes one from the other
         * or checks that they agree, so Price 50.0 can sit beside ActualAmount 45.0.
         */
        private double ActualAmount;
        /**
         * Nothing links UserInfoId to NickName or ProfilePicture; each is set on its own.
         */
        private String UserInfoId;
        private String NickName;
        private String ProfilePicture;
        /**
         * CreateDateTime and CreateDateTimeText are both Strings set separately; the class does no
         * date formatting between them.
         */
        private String CreateDateTime;
        private String CreateDateTimeText;
        private String ServiceTitle;
        private String ServiceContent;
        /**
         * A double, so sums of prices carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004
         * rather than exactly 0.3.
         */
        private double Price;
        /**
         * Unit and UnitDes are independent Strings; setting Unit leaves UnitDes unchanged.
         */
        private String Unit;
        private String UnitDes;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String ServiceId) {
            this.ServiceId = ServiceId;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public double getActualAmount() {
            return ActualAmount;
        }

        public void setActualAmount(double ActualAmount) {
            this.ActualAmount = ActualAmount;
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

        public String getProfilePicture() {
            return ProfilePicture;
        }

        public void setProfilePicture(String ProfilePicture) {
            this.ProfilePicture = ProfilePicture;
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
    }
}
