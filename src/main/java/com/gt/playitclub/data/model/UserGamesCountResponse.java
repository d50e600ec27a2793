/*
 * A status text plus a nested "data" object, whose my_games_count holds how many games the user
 * has.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * status is "success" when the count was found.
 */
public class UserGamesCountResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Mirrors the JSON "data" object. It is static, so Gson can create it without an outer
     * instance.
     */
    public static class Data {

        @SerializedName("my_games_count")
        @Expose
        private Integer myGamesCount;

        public Integer getMyGamesCount() {
            return myGamesCount;
        }
    }
}
