/*
 * Holds one message record (id, title, type, content, read state and creation time) with no
 * response envelope around it, unlike most beans in this package. It only stores and returns
 * values.
 */
package com.example.administrator.free_will_android.bean;

public class JpushBean {

    private String Id;
    private String MessageTitle;
    /**
     * The only field here named in lower case; its accessors are getType and setType. Both int
     * fields default to 0 when unset.
     */
    private int type;
    private String MessageContent;
    private int ReadType;
    private String CreateDateTime;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getMessageTitle() {
        return MessageTitle;
    }

    public void setMessageTitle(String MessageTitle) {
        this.MessageTitle = MessageTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String MessageContent) {
        this.MessageContent = MessageContent;
    }

    public int getReadType() {
        return ReadType;
    }

    public void setReadType(int ReadType) {
        this.ReadType = ReadType;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }
}
