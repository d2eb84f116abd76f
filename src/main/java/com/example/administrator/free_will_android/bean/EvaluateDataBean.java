/*
 * Carries the shared response envelope with a body of evaluation figures. The body holds four
 * ratings (Capability, Effectiveness, ProfessionalLiteracy and Management), an evaluation count
 * and a list of order ids. Nothing is averaged or derived: each value is stored as set and
 * returned unchanged.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class EvaluateDataBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * getBodyContent returns null until the body is set, so callers check it before reading the
     * ratings.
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
         * Capability, Effectiveness and Management are doubles and can hold fractions such as 4.5.
         * ProfessionalLiteracy is an int and holds whole numbers only.
         */
        private double Capability;
        private double Effectiveness;
        private int ProfessionalLiteracy;
        private double Management;
        /**
         * EvaluateCount is stored independently of OrderIdList; nothing here keeps it equal to the
         * list size.
         */
        private int EvaluateCount;
        /**
         * The list is kept by reference and is null if it was never set, so check it before
         * iterating. An empty list and null are different states.
         */
        private List<String> OrderIdList;

        public double getCapability() {
            return Capability;
        }

        public void setCapability(double Capability) {
            this.Capability = Capability;
        }

        public double getEffectiveness() {
            return Effectiveness;
        }

        public void setEffectiveness(double Effectiveness) {
            this.Effectiveness = Effectiveness;
        }

        public int getProfessionalLiteracy() {
            return ProfessionalLiteracy;
        }

        public void setProfessionalLiteracy(int ProfessionalLiteracy) {
            this.ProfessionalLiteracy = ProfessionalLiteracy;
        }

        public double getManagement() {
            return Management;
        }

        public void setManagement(double Management) {
            this.Management = Management;
        }

        public int getEvaluateCount() {
            return EvaluateCount;
        }

        public void setEvaluateCount(int EvaluateCount) {
            this.EvaluateCount = EvaluateCount;
        }

        public List<String> getOrderIdList() {
            return OrderIdList;
        }

        public void setOrderIdList(List<String> OrderIdList) {
            this.OrderIdList = OrderIdList;
        }
    }
}
