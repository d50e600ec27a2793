/*
 * Gson model of a session answer: a success flag, a message code, an access token, and the user's
 * id, number, photo, name, plan, operator, renewal flag and contract id. There are no setters, so
 * every value comes from parsing. UserDataAfterSubscribtionResponse extends it to reuse the same
 * keys and getters.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The session a login, header enrichment or subscription answers with; saved by
 * Utils.saveLoginResponseDataToSharedPreference. messageCode explains a false status.
 */
public class LoginResponse {

    /**
     * A boxed flag, so a missing key gives null and is told apart from false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("messageCode")
    @Expose
    private String messageCode;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * The id and the phone number arrive as text, so leading zeros and long values are kept
     * exactly as sent.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_msisdn")
    @Expose
    private String userMsisdn;
    @SerializedName("user_photo")
    @Expose
    private String userPhoto;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("plan")
    @Expose
    private String plan;
    @SerializedName("user_operator")
    @Expose
    private String userOperator;
    /**
     * A primitive boolean, so an answer without auto_renewal reads false, unlike status, which
     * stays null.
     */
    @SerializedName("auto_renewal")
    @Expose
    private boolean autoRenewal;
    @SerializedName("subscriptionContractId")
    @Expose
    private String subscriptionContractId;

    public Boolean getStatus() {
        return status;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMsisdn() {
        return userMsisdn;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public String getPlan() {
        return plan;
    }

    public String getUserOperator() {
        return userOperator;
    }

    public boolean isAutoRenewal() {
        return autoRenewal;
    }

    public String getSubscriptionContractId() {
        return subscriptionContractId;
    }
}
