/*
 * Holds one feedback record as Gson reads or writes it. Each @Expose field is tied by
 * @SerializedName to a JSON key whose capitalisation differs from the Java name, and the getters
 * and setters only copy values in and out. Every value, including the CreatedOn, AcknowledgeOn and
 * ResolveOn times and the status, is kept as a raw String, so callers must do any parsing or
 * comparing themselves.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Gson can build it through the implicit no-argument one.
 * Any key missing from the JSON leaves its field null.
 */
public class UserFeedback {

    @Expose
    @SerializedName("UserPartnerPropertyGuid")
    private String userPartnerPropertyGuid;

    @Expose
    @SerializedName("UserGuid")
    private String userGuid;

    /**
     * The JSON key is spelled "UserfeedbackGuid" with a lower-case f. Changing the spelling here
     * would stop this field matching the key in the data, and it would stay null.
     */
    @Expose
    @SerializedName("UserfeedbackGuid")
    private String userfeedbackGuid;

    @Expose
    @SerializedName("Subject")
    private String subject;

    @Expose
    @SerializedName("Content")
    private String content;

    /**
     * Status is carried as two separate strings, a key and a name. Nothing in this class keeps
     * them in step, so setting one leaves the other unchanged.
     */
    @Expose
    @SerializedName("UserFeedbackStatusTypeKey")
    private String userFeedbackStatusTypeKey;

    @Expose
    @SerializedName("UserFeedbackStatusTypeName")
    private String userFeedbackStatusTypeName;

    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;

    @Expose
    @SerializedName("Image")
    private String image;

    /**
     * AcknowledgeOn and ResolveOn are stored independently with no order check between them or
     * against CreatedOn. Either may be null when the JSON leaves it out.
     */
    @Expose
    @SerializedName("AcknowledgeOn")
    private String acknowledgeOn;

    @Expose
    @SerializedName("ResolveOn")
    private String resolveOn;

    /**
     * ReplyContent is null unless the JSON carries it, so readers of getReplyContent must allow
     * for null.
     */
    @Expose
    @SerializedName("ReplyContent")
    private String replyContent;

    public String getUserPartnerPropertyGuid() {
        return userPartnerPropertyGuid;
    }

    public void setUserPartnerPropertyGuid(String userPartnerPropertyGuid) {
        this.userPartnerPropertyGuid = userPartnerPropertyGuid;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getUserfeedbackGuid() {
        return userfeedbackGuid;
    }

    public void setUserfeedbackGuid(String userfeedbackGuid) {
        this.userfeedbackGuid = userfeedbackGuid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserFeedbackStatusTypeKey() {
        return userFeedbackStatusTypeKey;
    }

    public void setUserFeedbackStatusTypeKey(String userFeedbackStatusTypeKey) {
        this.userFeedbackStatusTypeKey = userFeedbackStatusTypeKey;
    }

    public String getUserFeedbackStatusTypeName() {
        return userFeedbackStatusTypeName;
    }

    public void setUserFeedbackStatusTypeName(String userFeedbackStatusTypeName) {
        this.userFeedbackStatusTypeName = userFeedbackStatusTypeName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAcknowledgeOn() {
        return acknowledgeOn;
    }

    public void setAcknowledgeOn(String acknowledgeOn) {
        this.acknowledgeOn = acknowledgeOn;
    }

    public String getResolveOn() {
        return resolveOn;
    }

    public void setResolveOn(String resolveOn) {
        this.resolveOn = resolveOn;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
