package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * action is "add" or "delete": what the toggle did.
 */
public class AddToFavouriteResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("action")
    @Expose
    private String action;

    public Boolean getStatus() {
        return status;
    }

    public String getAction() {
        return action;
    }
}
