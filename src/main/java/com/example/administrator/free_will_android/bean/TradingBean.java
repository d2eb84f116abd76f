/*
 * Plain data holder for a reply whose body is a single true-or-false value rather than an object
 * or list; its methods only store and return fields.
 */
package com.example.administrator.free_will_android.bean;

public class TradingBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * A primitive boolean, so an unset body reads false, the same as an explicit false; its getter
     * is isBodyContent, following the boolean naming pattern.
     */
    private boolean BodyContent;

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

    public boolean isBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(boolean BodyContent) {
        this.BodyContent = BodyContent;
    }
}
