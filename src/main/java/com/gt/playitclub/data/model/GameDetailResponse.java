/*
 * Reads the "data" object into a GameDetail. Its status is text, not the Boolean flag most answers
 * here use, and both fields are null when their keys are absent.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * status is "success" when the game was found.
 */
public class GameDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private GameDetail game;

    public String getStatus() {
        return status;
    }

    public GameDetail getGame() {
        return game;
    }
}
