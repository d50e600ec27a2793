/*
 * A success flag plus the list read from "data" into Game objects. The list is null when the key
 * is absent and empty for an empty array.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserGamesResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<Game> userGames;

    public Boolean getStatus() {
        return status;
    }

    public List<Game> getUserGames() {
        return userGames;
    }
}
