/*
 * Gson model holding a success flag, the user's id as text and a message code for the SMS code
 * request. Any key missing from the answer leaves its field null.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendSMSWithVerificationCodeResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("messageCode")
    @Expose
    private String messageCode;

    public Boolean getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getMessageCode() {
        return messageCode;
    }
}
