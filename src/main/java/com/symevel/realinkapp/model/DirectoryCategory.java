/*
 * Represents one directory category read from JSON: its id, its title from the Name key and the
 * PropertyDirectory entries under the DirectoryList key. It implements Serializable so a category
 * and its entries can be passed on as one object, and PropertyDirectory is Serializable too.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DirectoryCategory implements Serializable {
    @SerializedName("DirectoryCategoryGuid")
    @Expose
    private String mDirectoryCategoryGuid;
    @SerializedName("Name")
    @Expose
    private String mTitle;
    @SerializedName("DirectoryList")
    @Expose
    private ArrayList<PropertyDirectory> mPropertyDirectoriesList;

    public String getDirectoryCategoryGuid() {
        return mDirectoryCategoryGuid;
    }

    public void setDirectoryCategoryGuid(String mDirectoryCategoryGuid) {
        this.mDirectoryCategoryGuid = mDirectoryCategoryGuid;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Has no default value, so this is null until it is set or filled from JSON.
     */
    public ArrayList<PropertyDirectory> getPropertyDirectoriesList() {
        return mPropertyDirectoriesList;
    }

    public void setPropertyDirectoriesList(ArrayList<PropertyDirectory> mPropertyDirectoriesList) {
        this.mPropertyDirectoriesList = mPropertyDirectoriesList;
    }
}
