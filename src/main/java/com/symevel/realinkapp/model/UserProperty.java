/*
 * Describes one property that a user is linked to, as Gson reads it, plus fields where other code
 * stores data loaded for that property. The @Expose fields carry identity, role, address parts, a
 * set of boolean feature switches and a page size. The other fields have no @Expose and are filled
 * only through their setters. Every list field starts as an empty ArrayList, and each getter
 * returns the stored object itself, so a caller that adds to a list changes this property's state.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserProperty {

    /**
     * This key is spelled "UserPartnerPorpertyGuid", unlike the "UserPartnerPropertyGuid" key in
     * UserFeedback and Visitor. The getter and setter names follow this spelling.
     */
    @Expose
    @SerializedName("UserPartnerPorpertyGuid")
    private String userPartnerPorpertyGuid;

    @Expose
    @SerializedName("Role")
    private String role;

    @Expose
    @SerializedName("RoleKey")
    private String roleKey;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Address")
    private String address;

    @Expose
    @SerializedName("BlockName")
    private String blockName;

    @Expose
    @SerializedName("LevelName")
    private String levelName;

    @Expose
    @SerializedName("UnitName")
    private String unitName;

    /**
     * Each Is... switch is a primitive boolean, so a switch missing from the JSON reads as false.
     * Because the field names already begin with "is", the getters carry a doubled prefix, such as
     * isIsPoll.
     */
    @Expose
    @SerializedName("IsNotification")
    private boolean isNotification;

    @Expose
    @SerializedName("IsPoll")
    private boolean isPoll;

    @Expose
    @SerializedName("IsVisitor")
    private boolean isVisitor;

    @Expose
    @SerializedName("IsParcel")
    private boolean isParcel;

    @Expose
    @SerializedName("IsFacility")
    private boolean isFacility;

    @Expose
    @SerializedName("IsFeedback")
    private boolean isFeedback;

    /**
     * The key "IsBiil" and the accessors isIsBiil and setIsBiil keep this spelling. It is a
     * separate flag from IsBillPayment below, and the two are never linked.
     */
    @Expose
    @SerializedName("IsBiil")
    private boolean isBiil;

    @Expose
    @SerializedName("IsDirectory")
    private boolean isDirectory;

    /**
     * From here on the flags use the m prefix, and their accessors drop the Is, as in
     * isBillPayment and setBillPayment.
     */
    @Expose
    @SerializedName("IsBillPayment")
    private boolean mIsBillPayment;

    @Expose
    @SerializedName("IsFacilityPayment")
    private boolean mIsFacilityPayment;

    @Expose
    @SerializedName("IsSos")
    private boolean mIsSos;

    /**
     * PageSize is an int, so it is 0 when the key is absent, and this class does not check it
     * against any range.
     */
    @Expose
    @SerializedName("PageSize")
    private int mPageSize;

    private PropertyDetail mPropertyDetail;

    /**
     * Each list starts empty, so its getter returns a non-null list until null is passed to the
     * matching setter.
     */
    private ArrayList<DirectoryCategory> mDirectoryCategoriesList = new ArrayList<>();

    private ArrayList<FacilityType> mNewFacilitiesList = new ArrayList<>();

    private ArrayList<FacilityHistory> mBookedFacilitiesList = new ArrayList<>();

    private ArrayList<UserParcel> mParcelsList = new ArrayList<>();

    private ArrayList<Poll> mPollsList = new ArrayList<>();

    private ArrayList<UserFeedback> mUserFeedbacksList = new ArrayList<>();

    private ArrayList<UserBill> mBillList = new ArrayList<>();

    private HouseRules mHouseRules;

    public boolean isBillPayment() {
        return mIsBillPayment;
    }

    public void setBillPayment(boolean billPayment) {
        mIsBillPayment = billPayment;
    }

    public boolean isFacilityPayment() {
        return mIsFacilityPayment;
    }

    public void setFacilityPayment(boolean facilityPayment) {
        mIsFacilityPayment = facilityPayment;
    }

    public boolean isSos() {
        return mIsSos;
    }

    public void setSos(boolean sos) {
        mIsSos = sos;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public HouseRules getHouseRules() {
        return mHouseRules;
    }

    public void setHouseRules(HouseRules houseRules) {
        mHouseRules = houseRules;
    }

    /**
     * Returns the live list, so adding or removing items here changes what later callers see.
     */
    public ArrayList<UserBill> getBillList() {
        return mBillList;
    }

    /**
     * Stores the given list by reference in place of the default, and passing null makes
     * getBillList return null.
     */
    public void setBillList(ArrayList<UserBill> billList) {
        mBillList = billList;
    }

    public ArrayList<UserFeedback> getUserFeedbacksList() {
        return mUserFeedbacksList;
    }

    public void setUserFeedbacksList(ArrayList<UserFeedback> userFeedbacksList) {
        mUserFeedbacksList = userFeedbacksList;
    }

    public PropertyDetail getPropertyDetail() {
        return mPropertyDetail;
    }

    public void setPropertyDetail(PropertyDetail propertyDetail) {
        mPropertyDetail = propertyDetail;
    }

    public ArrayList<UserParcel> getParcelsList() {
        return mParcelsList;
    }

    public void setParcelsList(ArrayList<UserParcel> parcelsList) {
        mParcelsList = parcelsList;
    }

    public ArrayList<Poll> getPollsList() {
        return mPollsList;
    }

    public void setPollsList(ArrayList<Poll> pollsList) {
        mPollsList = pollsList;
    }

    public ArrayList<FacilityType> getNewFacilitiesList() {
        return mNewFacilitiesList;
    }

    public void setNewFacilitiesList(ArrayList<FacilityType> newFacilitiesList) {
        mNewFacilitiesList = newFacilitiesList;
    }

    public ArrayList<FacilityHistory> getBookedFacilitiesList() {
        return mBookedFacilitiesList;
    }

    public void setBookedFacilitiesList(ArrayList<FacilityHistory> bookedFacilitiesList) {
        mBookedFacilitiesList = bookedFacilitiesList;
    }

    public ArrayList<DirectoryCategory> getDirectoryCategoriesList() {
        return mDirectoryCategoriesList;
    }

    public void setDirectoryCategoriesList(ArrayList<DirectoryCategory> directoryCategoriesList) {
        mDirectoryCategoriesList = directoryCategoriesList;
    }

    public String getUserPartnerPorpertyGuid() {
        return userPartnerPorpertyGuid;
    }

    public void setUserPartnerPorpertyGuid(String userPartnerPorpertyGuid) {
        this.userPartnerPorpertyGuid = userPartnerPorpertyGuid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleKey() {
        return roleKey;
    }

    public void setRoleKey(String roleKey) {
        this.roleKey = roleKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Gson sets the fields directly, so these accessor names do not affect which JSON key fills
     * each flag.
     */
    public boolean isIsNotification() {
        return isNotification;
    }

    public void setIsNotification(boolean isNotification) {
        this.isNotification = isNotification;
    }

    public boolean isIsPoll() {
        return isPoll;
    }

    public void setIsPoll(boolean isPoll) {
        this.isPoll = isPoll;
    }

    public boolean isIsVisitor() {
        return isVisitor;
    }

    public void setIsVisitor(boolean isVisitor) {
        this.isVisitor = isVisitor;
    }

    public boolean isIsParcel() {
        return isParcel;
    }

    public void setIsParcel(boolean isParcel) {
        this.isParcel = isParcel;
    }

    public boolean isIsFacility() {
        return isFacility;
    }

    public void setIsFacility(boolean isFacility) {
        this.isFacility = isFacility;
    }

    public boolean isIsFeedback() {
        return isFeedback;
    }

    public void setIsFeedback(boolean isFeedback) {
        this.isFeedback = isFeedback;
    }

    public boolean isIsBiil() {
        return isBiil;
    }

    public void setIsBiil(boolean isBiil) {
        this.isBiil = isBiil;
    }

    public boolean isIsDirectory() {
        return isDirectory;
    }

    public void setIsDirectory(boolean isDirectory) {
        this.isDirectory = isDirectory;
    }
}
