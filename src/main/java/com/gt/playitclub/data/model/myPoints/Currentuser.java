/*
 * Holds one user's photo, id, name, points and rank, mapped from camelCase JSON keys through
 * SerializedName. It has no @Expose marks, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would skip every field.
 */
package com.gt.playitclub.data.model.myPoints;

import com.google.gson.annotations.SerializedName;

public class Currentuser {

    @SerializedName("photo")
    private String mPhoto;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("userName")
    private String mUserName;
    /**
     * Points are a boxed Long here, whereas User keeps the same userPoints key as a String, so the
     * two classes give callers different types.
     */
    @SerializedName("userPoints")
    private Long mUserPoints;
    @SerializedName("userRank")
    private String mUserRank;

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

    public Long getUserPoints() {
        return mUserPoints;
    }

    public void setUserPoints(Long userPoints) {
        mUserPoints = userPoints;
    }

    public String getUserRank() {
        return mUserRank;
    }

    public void setUserRank(String userRank) {
        mUserRank = userRank;
    }

}
