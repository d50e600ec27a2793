/*
 * Envelope Gson fills from JSON with a status flag, a message and a WheelData payload. The flag is
 * a boxed Boolean and reads null when absent.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WheelDataResponse {


    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("data")
    @Expose
    public WheelData data;
    @SerializedName("message")
    @Expose
    public String message;
}
