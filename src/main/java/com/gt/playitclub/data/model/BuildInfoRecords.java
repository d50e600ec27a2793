/*
 * Build details from the server: a version code and a download link. versionCode is a primitive
 * int, so an answer without that key reads as 0.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildInfoRecords {

    @SerializedName("versionCode")
    @Expose
    private int versionCode;
    @SerializedName("downloadLink")
    @Expose
    private String downloadLink;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
}
