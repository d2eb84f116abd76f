/*
 * Plain data holder for a reply whose body is a list of rows, each naming a service, the nickname
 * and profile details of party A, the nickname of party B, an order status, a price and creation
 * times. The outer class keeps the status fields and the list; every method only stores or returns
 * one field. The getters and setters do not follow field order, which changes nothing, since each
 * touches only its own field.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class SingInfoBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until setBodyContent is called; an empty list and an absent one are different states to
     * a caller.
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

    /**
     * One row of the BodyContent list; no field in it is required, and unset strings read null.
     */
    public static class BodyContentBean {

        /**
         * Id and ServiceId are stored separately; nothing here ties one row's Id to its ServiceId
         * or checks for duplicates across rows.
         */
        private String Id;
        private String ServiceId;
        /**
         * Party A has nickname, picture, gender, province and city fields, while party B has only
         * Party_B_NickName, so this row holds no other details for B.
         */
        private String Party_A_NickName;
        private String Party_A_ProfilePicture;
        private String Party_A_Gender;
        private String Party_A_Province;
        private String Party_A_City;
        private String Party_B_NickName;
        /**
         * Unset it reads 0, the same as an explicit 0; the bean assigns no meaning to the values.
         */
        private int OrderStatus;
        private String ServiceTitle;
        private String ServiceContent;
        /**
         * A double, so fractional prices such as 19.99 fit, though binary rounding means 19.99 is
         * stored as the nearest double, not exactly.
         */
        private double Price;
        private String Unit;
        private String UnitDes;
        /**
         * A name only; this row has no ParentServiceType code beside it, unlike the list beans.
         */
        private String ParentServiceTypeName;
        /**
         * Kept with CreateDateTimeText as two independent strings; neither is parsed or rebuilt
         * from the other.
         */
        private String CreateDateTime;
        private String CreateDateTimeText;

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

        public String getParty_A_NickName() {
            return Party_A_NickName;
        }

        public void setParty_A_NickName(String Party_A_NickName) {
            this.Party_A_NickName = Party_A_NickName;
        }

        public String getParty_A_ProfilePicture() {
            return Party_A_ProfilePicture;
        }

        public void setParty_A_ProfilePicture(String Party_A_ProfilePicture) {
            this.Party_A_ProfilePicture = Party_A_ProfilePicture;
        }

        public String getParty_A_Gender() {
            return Party_A_Gender;
        }

        public void setParty_A_Gender(String Party_A_Gender) {
            this.Party_A_Gender = Party_A_Gender;
        }

        public String getParty_A_Province() {
            return Party_A_Province;
        }

        public void setParty_A_Province(String Party_A_Province) {
            this.Party_A_Province = Party_A_Province;
        }

        public String getParty_A_City() {
            return Party_A_City;
        }

        public void setParty_A_City(String Party_A_City) {
            this.Party_A_City = Party_A_City;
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

        public String getParentServiceTypeName() {
            return ParentServiceTypeName;
        }

        public void setParentServiceTypeName(String ParentServiceTypeName) {
            this.ParentServiceTypeName = ParentServiceTypeName;
        }

        public String getParty_B_NickName() {
            return Party_B_NickName;
        }

        public void setParty_B_NickName(String Party_B_NickName) {
            this.Party_B_NickName = Party_B_NickName;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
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
    }
}
