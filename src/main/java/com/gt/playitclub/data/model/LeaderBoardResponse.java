package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderBoardResponse {

	/**
	 * The JSON key is "all".
	 */
	@SerializedName("all")
	@Expose
	private List<LeaderBoardItem> leaderBoardItemsList;
	@SerializedName("currentUser")
	@Expose
	private CurrentUser currentUser;

	public List<LeaderBoardItem> getLeaderBoardItemsList() {
		return leaderBoardItemsList;
	}

	public void setLeaderBoardItemsList(List<LeaderBoardItem> leaderBoardItemsList) {
		this.leaderBoardItemsList = leaderBoardItemsList;
	}

	/**
	 * Returns the CurrentUser object from "currentUser", not a boolean, and null when the key is
	 * absent.
	 */
	public CurrentUser isCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(CurrentUser currentUser) {
		this.currentUser = currentUser;
	}

}
