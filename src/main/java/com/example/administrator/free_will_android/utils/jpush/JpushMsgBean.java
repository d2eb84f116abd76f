/*
 * Holds one push message as kept in the local message store and parsed by Gson, so each field name
 * must match its JSON key exactly, including the capitalized UserId, CreateDateTime,
 * MessageContent and ReadType. The nested body object carries an order id.
 */
package com.example.administrator.free_will_android.utils.jpush;

public class JpushMsgBean {

   private  String UserId;
    private  String CreateDateTime;
    private  String MessageContent;
    /**
     * Read state kept as a string: the utilities treat "0" as unread and write "1" when a message
     * is marked read.
     */
    private  String ReadType;
    private  BodyBean body;
    /**
     * Category code kept as a string; the utilities sort "0" to "7", "8" to "13" with "16" to
     * "18", and "14" to "15" into three separate lists.
     */
    private  String pushType;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        CreateDateTime = createDateTime;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public String getReadType() {
        return ReadType;
    }

    public void setReadType(String readType) {
        ReadType = readType;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public static class BodyBean {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
