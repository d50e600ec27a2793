package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category of the home response: its name and its games.
 */
public class GamesList {

	@SerializedName("cat_name")
	@Expose
	private String catName;
	@SerializedName("games")
	@Expose
	private List<Game> games;

	public String getCatName() {
		return catName;
	}

	public List<Game> getGames() {
		return games;
	}
}
