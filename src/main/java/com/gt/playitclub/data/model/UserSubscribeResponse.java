/*
 * Holds one boxed flag; an answer without "status" leaves it null rather than false.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * status is the user's subscription state.
 */
public class UserSubscribeResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
