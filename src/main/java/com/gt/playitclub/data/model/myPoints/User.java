/*
 * One leaderboard row, with id, name, photo, points and rank kept as strings and a boxed flag that
 * marks the current user. Gson fills it from camelCase JSON keys; it has no @Expose marks.
 */
package com.gt.playitclub.data.model.myPoints;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class User {

    /**
     * Null unless the JSON supplied it or LeaderBoard.getCurrentuser set it to true, so callers
     * testing it must allow for null.
     */
    @SerializedName("currentuser")
    private Boolean mCurrentuser;
    @SerializedName("photo")
    private String mPhoto;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("userName")
    private String mUserName;
    /**
     * Kept as a String, unlike the Long in Currentuser, so any arithmetic or sorting on points
     * needs a parse first.
     */
    @SerializedName("userPoints")
    private String mUserPoints;
    @SerializedName("userRank")
    private String mUserRank;

    public Boolean getCurrentuser() {
        return mCurrentuser;
    }

    public void setCurrentuser(Boolean currentuser) {
        mCurrentuser = currentuser;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String photo) {
        mPhoto = photo;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getUserPoints() {
        return mUserPoints;
    }

    public void setUserPoints(String userPoints) {
        mUserPoints = userPoints;
    }

    public String getUserRank() {
        return mUserRank;
    }

    public void setUserRank(String userRank) {
        mUserRank = userRank;
    }

}
