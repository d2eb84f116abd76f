/*
 * Plain data holder for a reply whose body is a list of per-service rows, each pairing a service
 * id, title and content with a count. Its methods only store and return fields.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class SignBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until set, and a null list differs from an empty one for any caller that loops over it.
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
     * One row of the BodyContent list, not the whole body.
     */
    public static class BodyContentBean {

        /**
         * Reads 0 when never set, the same as an explicit count of zero.
         */
        private int Count;
        /**
         * ServiceId, title and content are separate strings; nothing checks that they belong to
         * the same service or that ServiceId is unique across rows.
         */
        private String ServiceId;
        private String ServiceTitle;
        private String ServiceContent;

        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String ServiceId) {
            this.ServiceId = ServiceId;
        }

        /**
         * Plain int, so a count beyond 2147483647 cannot be held; setCount takes any int,
         * negatives included.
         */
        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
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
    }
}
