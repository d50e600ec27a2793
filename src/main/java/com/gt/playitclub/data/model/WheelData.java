/*
 * Maps a JSON object with keys "0" through "10" onto eleven public string fields, each starting
 * with a label such as Point5 or Card50. The class has a no-argument constructor, so Gson keeps
 * these initial values for any key the JSON leaves out.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WheelData {

   @SerializedName("1")
    @Expose
    public String _1="Point5";
    @SerializedName("3")
    @Expose
    public String _3="Point10";
    @SerializedName("5")
    @Expose
    public String _5="Point20";
    @SerializedName("7")
    @Expose
    public String _7="Point50";
    @SerializedName("9")
    @Expose
    public String _9="Point100";
    @SerializedName("10")
    @Expose
    public String _10="Point200";
    @SerializedName("0")
    @Expose
    public String _0="Card50";
    @SerializedName("4")
    @Expose
    public String _4="Card100";
    @SerializedName("8")
    @Expose
    public String _8="Card200";
    @SerializedName("6")
    @Expose
    public String _6="Cash1000";
    @SerializedName("2")
    @Expose
    public String _2="Cash500";

}
