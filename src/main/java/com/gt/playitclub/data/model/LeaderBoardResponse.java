/*
 * Holds a parsed leaderboard: the full list of LeaderBoardItem entries and a Currentuser record
 * from "currentUser".
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gt.playitclub.data.model.myPoints.Currentuser;

import java.util.List;

public class LeaderBoardResponse {

	/**
	 * The list comes from the key "all". It has no initializer, so a response without that key
	 * makes getLeaderBoardItemsList return null.
	 */
	@SerializedName("all")
	@Expose
	private List<LeaderBoardItem> leaderBoardItemsList;
	@SerializedName("currentUser")
	@Expose
	private Currentuser currentUser;

	public List<LeaderBoardItem> getLeaderBoardItemsList() {
		return leaderBoardItemsList;
	}

	public void setLeaderBoardItemsList(List<LeaderBoardItem> leaderBoardItemsList) {
		this.leaderBoardItemsList = leaderBoardItemsList;
	}

	/**
	 * Returns the Currentuser object from "currentUser", and null when the key is absent.
	 */
	public Currentuser getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(Currentuser currentUser) {
		this.currentUser = currentUser;
	}

}
