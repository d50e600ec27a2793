package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of both wheel calls: "wheels" is the number of spins left, "index" the won slot as text
 * ("-1" when nothing was won).
 */
public class WheelPrizeResponse {

    @SerializedName("index")
    @Expose
    private String index;
    @SerializedName("wheels")
    @Expose
    private int wheels;

    /**
     * Throws NumberFormatException when "index" is absent or not a number.
     */
    public int getIndex() {
        return Integer.parseInt(index);
    }

    public int getWheels() {
        return wheels;
    }
}
