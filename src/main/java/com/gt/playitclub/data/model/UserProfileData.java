/*
 * Holds a user's profile and subscription details as Gson reads them from JSON, and can travel
 * between components through Java serialization. The country getter differs from the rest: it
 * turns the stored code into a display name through a small lookup map that is filled the first
 * time it is needed.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserProfileData implements Serializable {

    @SerializedName("user_country")
    @Expose
    private String userCountry;
    @SerializedName("user_photo")
    @Expose
    private String userPhoto;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_msisdn")
    @Expose
    private String userMsisdn;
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
     * A primitive boolean, so a missing auto_renewal key reads as false rather than null.
     */
    @SerializedName("auto_renewal")
    @Expose
    private boolean autoRenewal;
    /**
     * These two keys are camelCase, unlike the snake_case keys above, and must match the JSON
     * exactly.
     */
    @SerializedName("subscriptionDate")
    @Expose
    private String subscriptionDate;
    @SerializedName("renewalDate")
    @Expose
    private String renewalDate;

    /**
     * Carries no SerializedName or Expose annotation and starts empty. getCountryName fills it
     * once per instance, and since HashMap is Serializable, a serialized profile carries the
     * filled map along.
     */
    private Map<String,String> countryArr = new HashMap<>();

    public String getSubscriptionDate() {
        return subscriptionDate;
    }

    public void setSubscriptionDate(String subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public boolean isAutoRenewal() {
        return autoRenewal;
    }

    public void setAutoRenewal(boolean autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    public String getUserMsisdn() {
        return userMsisdn;
    }

    public void setUserMsisdn(String userMsisdn) {
        this.userMsisdn = userMsisdn;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserOperator() {
        return userOperator;
    }

    public void setUserOperator(String userOperator) {
        this.userOperator = userOperator;
    }

    /**
     * Returns the mapped name, not the raw code: "EG" gives "Egypt" and "ALL" gives "PLAYIT". Any
     * code not in the map, including null, gives null.
     */
    public String getUserCountry() {
        return getCountryName(userCountry);
    }

    /**
     * Stores the raw code; the lookup happens only on read.
     */
    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * The isEmpty check fills the map on the first call only, so later calls just look the code
     * up. The match is case-sensitive, so "eg" finds nothing.
     */
    private String getCountryName(String userCountry){
        if (countryArr.isEmpty()){
            countryArr.put("EG","Egypt");
            countryArr.put("SD","Sudan");
            countryArr.put("ET","Ethiopia");
            countryArr.put("SN","Senegal");
            countryArr.put("IN","India");
            countryArr.put("DZ","Algeria");
            countryArr.put("ALL","PLAYIT");
        }
        return countryArr.get(userCountry);
    }
}
