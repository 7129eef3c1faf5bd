/*
 * Represents one poll read from JSON: its subject, content and due date, the answer options,
 * whether the current user has voted and which answer they chose, and the vote totals. It
 * implements Serializable so a poll can be passed whole, with its answer lists, between screens.
 */
package com.symevel.realinkapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Poll implements Serializable {
    @SerializedName("Guid")
    @Expose
    private String mGuid;
    @SerializedName("Subject")
    @Expose
    private String mSubject;
    @SerializedName("Content")
    @Expose
    private String mContent;
    @SerializedName("DueDate")
    @Expose
    private String mDueDate;
    /**
     * Both list fields start empty, so a poll built without JSON returns an empty list rather than
     * null.
     */
    @SerializedName("UserPollAnswerOptionList")
    @Expose
    private ArrayList<UserPollAnswerOption> mUserPollAnswerOption = new ArrayList<>();
    /**
     * Defaults to false; its accessors are isUserVoted and setUserVoted, not the field name.
     */
    @SerializedName("IsUserVoted")
    @Expose
    private boolean mIsUserVoted;
    /**
     * Stays null when the JSON has no UserAnswerGuid for this poll.
     */
    @SerializedName("UserAnswerGuid")
    @Expose
    private String mUserAnswerGuid;
    /**
     * A primitive, so a missing TotalVote key gives 0; nothing here checks it against the
     * per-answer counts.
     */
    @SerializedName("TotalVote")
    @Expose
    private int mTotalVote;
    /**
     * Read from UserPollAnswerCountList, a separate list from the answer options above.
     */
    @SerializedName("UserPollAnswerCountList")
    @Expose
    private ArrayList<UserPollAnswer> mUserPollAnswersList = new ArrayList<>();

    public int getTotalVote() {
        return mTotalVote;
    }

    public void setTotalVote(int mTotalVote) {
        this.mTotalVote = mTotalVote;
    }

    public ArrayList<UserPollAnswer> getUserPollAnswersList() {
        return mUserPollAnswersList;
    }

    public void setUserPollAnswersList(ArrayList<UserPollAnswer> mUserPollAnswersList) {
        this.mUserPollAnswersList = mUserPollAnswersList;
    }

    public String getUserAnswerGuid() {
        return mUserAnswerGuid;
    }

    public void setUserAnswerGuid(String mUserAnswerGuid) {
        this.mUserAnswerGuid = mUserAnswerGuid;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String mSubject) {
        this.mSubject = mSubject;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public String getDueDate() {
        return mDueDate;
    }

    public void setDueDate(String mDueDate) {
        this.mDueDate = mDueDate;
    }

    public boolean isUserVoted() {
        return mIsUserVoted;
    }

    public void setUserVoted(boolean mIsUserVoted) {
        this.mIsUserVoted = mIsUserVoted;
    }

    public ArrayList<UserPollAnswerOption> getUserPollAnswerOption() {
        return mUserPollAnswerOption;
    }

    public void setUserPollAnswerOption(ArrayList<UserPollAnswerOption> mUserPollAnswerOption) {
        this.mUserPollAnswerOption = mUserPollAnswerOption;
    }
}
