/*
 * Wraps a category response: a status flag, the category's names and photo, and the
 * CategoryGameItem list that Gson builds from "game_list".
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryGames {

	@SerializedName("status")
	@Expose
	private Boolean status;
	/**
	 * This starts null, so a response without "game_list" makes getGameList return null rather
	 * than an empty list.
	 */
	@SerializedName("game_list")
	@Expose
	private List<CategoryGameItem> gameList = null;
	@SerializedName("cat_name")
	@Expose
	private String catName;
	@SerializedName("cat_name_fr")
	@Expose
	private String catNameFr;
	@SerializedName("cat_photo")
	@Expose
	private String catPhoto;

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public List<CategoryGameItem> getGameList() {
		return gameList;
	}

	public void setGameList(List<CategoryGameItem> gameList) {
		this.gameList = gameList;
	}

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public String getCatNameFr() {
		return catNameFr;
	}

	public void setCatNameFr(String catNameFr) {
		this.catNameFr = catNameFr;
	}

	public String getCatPhoto() {
		return catPhoto;
	}

	public void setCatPhoto(String catPhoto) {
		this.catPhoto = catPhoto;
	}
}
