/*
 * Answer to a code check: a success flag and a message code for the outcome, both null when
 * absent.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("messageCode")
    @Expose
    private String messageCode;

    public Boolean getStatus() {
        return status;
    }

    public String getMessageCode() {
        return messageCode;
    }
}
