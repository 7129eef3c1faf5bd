/*
 * Holds one visitor record exchanged through Gson: identity details, contact and vehicle numbers,
 * a status key and name, check-in and check-out times, and two images. Each field is bound by
 * @SerializedName to its JSON key. All fields are Strings, so times stay unparsed and absent keys
 * leave null, while the getters and setters only move values in and out.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Visitor {

    /**
     * The UserGuid and UserPartnerPropertyGuid keys here match the keys of the same name in
     * UserFeedback.
     */
    @Expose
    @SerializedName("UserGuid")
    private String mUserGuid;

    @Expose
    @SerializedName("UserPartnerPropertyGuid")
    private String mUserPartnerPropertyGuid;

    @Expose
    @SerializedName("IdentityName")
    private String mIdentityName;

    @Expose
    @SerializedName("IdentityNo")
    private String mIdentityNo;

    @Expose
    @SerializedName("ContactNo")
    private String mContactNo;

    @Expose
    @SerializedName("VehicleNo")
    private String mVehicleNo;

    /**
     * The key is "PeVisitOn", and the field and its accessors keep that name as written.
     */
    @Expose
    @SerializedName("PeVisitOn")
    private String mPeVisitOn;

    /**
     * Status is held as two independent strings, a key and a name. Setting one leaves the other as
     * it was.
     */
    @Expose
    @SerializedName("VisitorStatusTypeKey")
    private String mVisitorStatusTypeKey;

    @Expose
    @SerializedName("VisitorStatusTypeName")
    private String mVisitorStatusTypeName;

    /**
     * CheckInOn and CheckOutOn are separate strings with no check on their order. Either may be
     * null when the JSON omits it.
     */
    @Expose
    @SerializedName("CheckInOn")
    private String mCheckInOn;

    @Expose
    @SerializedName("CheckOutOn")
    private String mCheckOutOn;

    /**
     * IdentityImage and FaceImage are kept exactly as received, and this class neither decodes nor
     * checks them. Their accessors sit first in the class, ahead of those for the other fields.
     */
    @Expose
    @SerializedName("IdentityImage")
    private String mIdentityImage;

    @Expose
    @SerializedName("FaceImage")
    private String mFaceImage;

    public String getIdentityImage() {
        return mIdentityImage;
    }

    public void setIdentityImage(String identityImage) {
        mIdentityImage = identityImage;
    }

    public String getFaceImage() {
        return mFaceImage;
    }

    public void setFaceImage(String faceImage) {
        mFaceImage = faceImage;
    }

    public String getUserGuid() {
        return mUserGuid;
    }

    public void setUserGuid(String userGuid) {
        mUserGuid = userGuid;
    }

    public String getUserPartnerPropertyGuid() {
        return mUserPartnerPropertyGuid;
    }

    public void setUserPartnerPropertyGuid(String userPartnerPropertyGuid) {
        mUserPartnerPropertyGuid = userPartnerPropertyGuid;
    }

    public String getIdentityName() {
        return mIdentityName;
    }

    public void setIdentityName(String identityName) {
        mIdentityName = identityName;
    }

    public String getIdentityNo() {
        return mIdentityNo;
    }

    public void setIdentityNo(String identityNo) {
        mIdentityNo = identityNo;
    }

    public String getContactNo() {
        return mContactNo;
    }

    public void setContactNo(String contactNo) {
        mContactNo = contactNo;
    }

    public String getVehicleNo() {
        return mVehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        mVehicleNo = vehicleNo;
    }

    public String getPeVisitOn() {
        return mPeVisitOn;
    }

    public void setPeVisitOn(String peVisitOn) {
        mPeVisitOn = peVisitOn;
    }

    public String getVisitorStatusTypeKey() {
        return mVisitorStatusTypeKey;
    }

    public void setVisitorStatusTypeKey(String visitorStatusTypeKey) {
        mVisitorStatusTypeKey = visitorStatusTypeKey;
    }

    public String getVisitorStatusTypeName() {
        return mVisitorStatusTypeName;
    }

    public void setVisitorStatusTypeName(String visitorStatusTypeName) {
        mVisitorStatusTypeName = visitorStatusTypeName;
    }

    public String getCheckInOn() {
        return mCheckInOn;
    }

    public void setCheckInOn(String checkInOn) {
        mCheckInOn = checkInOn;
    }

    public String getCheckOutOn() {
        return mCheckOutOn;
    }

    public void setCheckOutOn(String checkOutOn) {
        mCheckOutOn = checkOutOn;
    }
}
