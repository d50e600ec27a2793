/*
 * Reads the whole "data" object into a LeaderBoard, which is null if the answer has no data key.
 */
package com.gt.playitclub.data.model.myPoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyPointsResponse {

    @SerializedName("data")
    @Expose
    private LeaderBoard leaderBoard;

    public LeaderBoard getLeaderBoard() {
        return leaderBoard;
    }
}
