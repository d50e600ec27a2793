/*
 * Maps one game entry of a category listing from JSON through Gson. It uses the same keys as
 * CategoryGameItem minus size, package and the liked and favorite flags, and each field sits
 * behind a getter and setter pair with no extra logic.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryGameList {

	@SerializedName("game_name")
	@Expose
	private String gameName;
	@SerializedName("game_thumb")
	@Expose
	private String gameThumb;
	@SerializedName("game_folder")
	@Expose
	private String gameFolder;
	/**
	 * This uses the same "game_couter" spelling as CategoryGameItem. It is an Integer, so an
	 * absent count reads as null rather than 0.
	 */
	@SerializedName("game_couter")
	@Expose
	private Integer gameCouter;
	@SerializedName("game_vendor")
	@Expose
	private String gameVendor;
	@SerializedName("game_dev")
	@Expose
	private String gameDev;
	@SerializedName("game_type")
	@Expose
	private String gameType;
	@SerializedName("game_cat")
	@Expose
	private String gameCat;
	/**
	 * Typed Object, so Gson picks the runtime type from the JSON: a string becomes String, a
	 * number becomes Double, an object becomes a map, and null stays null. Callers of getGameCatFr
	 * must check the type before casting.
	 */
	@SerializedName("game_cat_fr")
	@Expose
	private Object gameCatFr;
	@SerializedName("game_id")
	@Expose
	private String gameId;

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGameThumb() {
		return gameThumb;
	}

	public void setGameThumb(String gameThumb) {
		this.gameThumb = gameThumb;
	}

	public String getGameFolder() {
		return gameFolder;
	}

	public void setGameFolder(String gameFolder) {
		this.gameFolder = gameFolder;
	}

	public Integer getGameCouter() {
		return gameCouter;
	}

	public void setGameCouter(Integer gameCouter) {
		this.gameCouter = gameCouter;
	}

	public String getGameVendor() {
		return gameVendor;
	}

	public void setGameVendor(String gameVendor) {
		this.gameVendor = gameVendor;
	}

	public String getGameDev() {
		return gameDev;
	}

	public void setGameDev(String gameDev) {
		this.gameDev = gameDev;
	}

	public String getGameType() {
		return gameType;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public String getGameCat() {
		return gameCat;
	}

	public void setGameCat(String gameCat) {
		this.gameCat = gameCat;
	}

	public Object getGameCatFr() {
		return gameCatFr;
	}

	public void setGameCatFr(Object gameCatFr) {
		this.gameCatFr = gameCatFr;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

}
