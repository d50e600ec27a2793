/*
 * One ranked user with name, photo address, score and rank. Gson reads it from the server, and
 * Room stores it through the getters and setters.
 */
package com.gt.playitclub.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Leaderboard row of LeaderBoardResponse's "all" list, also cached in Room. id is local.
 */
@Entity
public class LeaderBoardItem {

	/**
	 * Left at 0, each insert makes Room generate a fresh key, so inserting the same parsed rows
	 * twice stores them twice.
	 */
	@PrimaryKey(autoGenerate = true)
	public int id;
	@SerializedName("userName")
	@Expose
	private String userName;
	@SerializedName("userPhoto")
	@Expose
	private String userPhoto;
	/**
	 * A double, so fractional points are kept; a missing score or rank reads as 0 because both are
	 * primitives.
	 */
	@SerializedName("score")
	@Expose
	private double score;
	@SerializedName("rank")
	@Expose
	private int rank;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
