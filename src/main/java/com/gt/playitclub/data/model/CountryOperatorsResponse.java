/*
 * Server answer holding a success flag and a country code as text. Either field stays null when
 * its key is missing from the JSON.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryOperatorsResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    public Boolean getStatus() {
        return status;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
