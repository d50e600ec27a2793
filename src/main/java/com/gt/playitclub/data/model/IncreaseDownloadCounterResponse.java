/*
 * Gson fills a success flag and the new count. Because data is a primitive int, an answer without
 * it gives 0, not null.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * data is the game's new download count.
 */
public class IncreaseDownloadCounterResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private int data;

    public Boolean getStatus() {
        return status;
    }

    public int getData() {
        return data;
    }
}
