/*
 * Holds one relation record of four Strings: a ServiceId, a child service type, that type's name
 * and a creation time. Its accessors only store and return them.
 */
package com.example.administrator.free_will_android.bean;

/**
 * Shares its fields with PublicServiceBean.BodyContentBean.RelationsBean but is a separate class,
 * so moving data between them means copying each field.
 */
public class RelationsBean {

    private String ServiceId;
    private String ChildServiceType;
    private String ChildServiceTypeName;
    private String CreateDateTime;

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public String getChildServiceType() {
        return ChildServiceType;
    }

    public void setChildServiceType(String childServiceType) {
        ChildServiceType = childServiceType;
    }

    public String getChildServiceTypeName() {
        return ChildServiceTypeName;
    }

    public void setChildServiceTypeName(String childServiceTypeName) {
        ChildServiceTypeName = childServiceTypeName;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        CreateDateTime = createDateTime;
    }
}
