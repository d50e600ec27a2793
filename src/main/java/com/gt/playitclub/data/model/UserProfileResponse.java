/*
 * A success flag plus the "data" object read into a UserProfileData. Both stay null when their
 * keys are absent from the JSON.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private UserProfileData profile;

    public Boolean getStatus() {
        return status;
    }

    public UserProfileData getProfile() {
        return profile;
    }
}
