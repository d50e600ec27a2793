/*
 * Answer to a profile update, carrying a success flag and the user's name, email and photo as the
 * server now holds them. Each field is null when its key is missing from the answer.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserDataResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_photo")
    @Expose
    private String userPhoto;

    public Boolean getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhoto() {
        return userPhoto;
    }
}
