/*
 * Gson writes the two fields under packageName and userPhone. With Gson's default settings, a
 * field left unset is left out of the body rather than sent as null.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON request body of the subscription status check.
 */
public class UserSubscribe {

    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("userPhone")
    @Expose
    private String userPhone;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
