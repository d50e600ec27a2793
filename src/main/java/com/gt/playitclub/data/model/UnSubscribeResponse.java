/*
 * Two independent boxed flags, status and alreadyUnsubscribed, each null when absent from the
 * JSON.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnSubscribeResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("alreadyUnsubscribed")
    @Expose
    private Boolean alreadyUnsubscribed;

    public Boolean getStatus() {
        return status;
    }

    public Boolean getAlreadyUnsubscribed() {
        return alreadyUnsubscribed;
    }
}
