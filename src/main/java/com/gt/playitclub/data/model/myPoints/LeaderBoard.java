/*
 * Holds a leaderboard: a list of users plus a separate entry and status for the current user, read
 * from JSON by Gson.
 */
package com.gt.playitclub.data.model.myPoints;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderBoard {

    @SerializedName("currentuser")
    private User mCurrentuser;
    @SerializedName("currentuserstatus")
    private Boolean mCurrentuserstatus;
    @SerializedName("users")
    private List<User> mUsers;

    /**
     * Each call sets the stored User's flag to true before returning it, whatever the JSON said.
     * If the currentuser key was missing or null, this line throws NullPointerException.
     */
    public User getCurrentuser() {
        mCurrentuser.setCurrentuser(true);
        return mCurrentuser;
    }

    public void setCurrentuser(User currentuser) {
        mCurrentuser = currentuser;
    }

    public Boolean getCurrentuserstatus() {
        return mCurrentuserstatus;
    }

    public void setCurrentuserstatus(Boolean currentuserstatus) {
        mCurrentuserstatus = currentuserstatus;
    }

    public List<User> getUsers() {
        return mUsers;
    }

    public void setUsers(List<User> users) {
        mUsers = users;
    }

}
