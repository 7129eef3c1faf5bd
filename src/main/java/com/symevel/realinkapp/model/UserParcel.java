/*
 * Holds one parcel entry that Gson binds to JSON through @SerializedName keys, and its accessors
 * only copy values. DockedOn and CollectOn are kept as raw Strings. IsCollected is a primitive
 * boolean, so it reads false whenever the key is absent.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserParcel {

    @Expose
    @SerializedName("Code")
    private String mCode;

    @Expose
    @SerializedName("Image")
    private String mImage;

    @Expose
    @SerializedName("DockedOn")
    private String mDockedOn;

    /**
     * CollectOn and IsCollected are set independently. Nothing here derives one from the other or
     * checks that they agree.
     */
    @Expose
    @SerializedName("CollectOn")
    private String mCollectOn;

    /**
     * Gson binds the field directly, so the isCollected and setCollected accessor names have no
     * effect on the JSON key.
     */
    @Expose
    @SerializedName("IsCollected")
    private boolean mIsCollected;

    @Expose
    @SerializedName("ParcelDeliverTypeName")
    private String mParcelDeliverTypeName;

    public String getParcelDeliverTypeName() {
        return mParcelDeliverTypeName;
    }

    public void setParcelDeliverTypeName(String parcelDeliverTypeName) {
        mParcelDeliverTypeName = parcelDeliverTypeName;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getDockedOn() {
        return mDockedOn;
    }

    public void setDockedOn(String dockedOn) {
        mDockedOn = dockedOn;
    }

    public boolean isCollected() {
        return mIsCollected;
    }

    public void setCollected(boolean collected) {
        mIsCollected = collected;
    }

    public String getCollectOn() {
        return mCollectOn;
    }

    public void setCollectOn(String collectOn) {
        mCollectOn = collectOn;
    }
}
