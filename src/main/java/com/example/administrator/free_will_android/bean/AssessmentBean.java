/*
 * Carries a server reply whose body is one assessment of a service order. It holds the assessment,
 * user, order and service ids, the service title, a voice note given as URL and length, eight
 * rated criteria, and start, end and creation times. Each criterion is stored twice, as an int
 * score and a separate text string, and the class keeps the two independent. No field is
 * validated, converted or derived from another.
 */
package com.example.administrator.free_will_android.bean;

public class AssessmentBean {

    /**
     * Same envelope fields as the other reply beans; unset ints and doubles stay 0 and strings
     * null.
     */
    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * BodyContent holds a single assessment, not a list, and is null until set.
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

        private String Id;
        private String UserInfoId;
        private String OrderId;
        private String ServiceId;
        private String ServiceTitle;
        private String VoiceUrl;
        /**
         * VoiceLength travels with VoiceUrl, but no unit or bound is enforced here, and an absent
         * length reads as 0.
         */
        private int VoiceLength;
        /**
         * Score for this criterion; AbilityResourceText beside it is a separate field, so changing
         * one does not update the other. The same holds for each int and Text pair below.
         */
        private int AbilityResource;
        private String AbilityResourceText;
        private int Creativity;
        private String CreativityText;
        private int Efficiency;
        private String EfficiencyText;
        private int Quality;
        private String QualityText;
        private int Response;
        private String ResponseText;
        private int Attitude;
        private String AttitudeText;
        private int Communication;
        private String CommunicationText;
        private int SelfTeamManagement;
        private String SelfTeamManagementText;
        /**
         * StartTime, EndTime and CreateDateTime are plain strings; nothing here checks their
         * format or that the end comes after the start.
         */
        private String StartTime;
        private String EndTime;
        private String CreateDateTime;

        public String getId() {
            return Id;
        }

        /**
         * Id, OrderId and ServiceId are independent strings; none is checked against the others.
         */
        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(String UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getServiceId() {
            return ServiceId;
        }

        public void setServiceId(String ServiceId) {
            this.ServiceId = ServiceId;
        }

        public String getServiceTitle() {
            return ServiceTitle;
        }

        public void setServiceTitle(String ServiceTitle) {
            this.ServiceTitle = ServiceTitle;
        }

        public String getVoiceUrl() {
            return VoiceUrl;
        }

        public void setVoiceUrl(String VoiceUrl) {
            this.VoiceUrl = VoiceUrl;
        }

        /**
         * Returns 0 when no length was set, the same as an explicit zero length.
         */
        public int getVoiceLength() {
            return VoiceLength;
        }

        public void setVoiceLength(int VoiceLength) {
            this.VoiceLength = VoiceLength;
        }

        public int getAbilityResource() {
            return AbilityResource;
        }

        /**
         * Setters store the value as given, so a score outside whatever range the server uses is
         * accepted unchanged.
         */
        public void setAbilityResource(int AbilityResource) {
            this.AbilityResource = AbilityResource;
        }

        public String getAbilityResourceText() {
            return AbilityResourceText;
        }

        public void setAbilityResourceText(String AbilityResourceText) {
            this.AbilityResourceText = AbilityResourceText;
        }

        public int getCreativity() {
            return Creativity;
        }

        public void setCreativity(int Creativity) {
            this.Creativity = Creativity;
        }

        public String getCreativityText() {
            return CreativityText;
        }

        /**
         * The text is not regenerated from the score, so a caller that changes Creativity must
         * also set CreativityText if both are shown.
         */
        public void setCreativityText(String CreativityText) {
            this.CreativityText = CreativityText;
        }

        public int getEfficiency() {
            return Efficiency;
        }

        public void setEfficiency(int Efficiency) {
            this.Efficiency = Efficiency;
        }

        public String getEfficiencyText() {
            return EfficiencyText;
        }

        public void setEfficiencyText(String EfficiencyText) {
            this.EfficiencyText = EfficiencyText;
        }

        public int getQuality() {
            return Quality;
        }

        public void setQuality(int Quality) {
            this.Quality = Quality;
        }

        public String getQualityText() {
            return QualityText;
        }

        public void setQualityText(String QualityText) {
            this.QualityText = QualityText;
        }

        public int getResponse() {
            return Response;
        }

        public void setResponse(int Response) {
            this.Response = Response;
        }

        public String getResponseText() {
            return ResponseText;
        }

        public void setResponseText(String ResponseText) {
            this.ResponseText = ResponseText;
        }

        public int getAttitude() {
            return Attitude;
        }

        public void setAttitude(int Attitude) {
            this.Attitude = Attitude;
        }

        public String getAttitudeText() {
            return AttitudeText;
        }

        public void setAttitudeText(String AttitudeText) {
            this.AttitudeText = AttitudeText;
        }

        public int getCommunication() {
            return Communication;
        }

        public void setCommunication(int Communication) {
            this.Communication = Communication;
        }

        public String getCommunicationText() {
            return CommunicationText;
        }

        public void setCommunicationText(String CommunicationText) {
            this.CommunicationText = CommunicationText;
        }

        public int getSelfTeamManagement() {
            return SelfTeamManagement;
        }

        /**
         * SelfTeamManagement follows the same int and text pairing as the other criteria.
         */
        public void setSelfTeamManagement(int SelfTeamManagement) {
            this.SelfTeamManagement = SelfTeamManagement;
        }

        public String getSelfTeamManagementText() {
            return SelfTeamManagementText;
        }

        public void setSelfTeamManagementText(String SelfTeamManagementText) {
            this.SelfTeamManagementText = SelfTeamManagementText;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getCreateDateTime() {
            return CreateDateTime;
        }

        public void setCreateDateTime(String CreateDateTime) {
            this.CreateDateTime = CreateDateTime;
        }
    }
}
