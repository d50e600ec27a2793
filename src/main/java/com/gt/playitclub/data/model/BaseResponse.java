/*
 * Generic server answer read by Gson, holding a success flag, a showPOP flag and a message text.
 * Because the flags are boxed Booleans, a key missing from the JSON leaves its field null.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("showPOP")
    @Expose
    private Boolean showPOP;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public Boolean getShowPOP() {
        return showPOP;
    }

    public String getMessage() {
        return message;
    }
}
