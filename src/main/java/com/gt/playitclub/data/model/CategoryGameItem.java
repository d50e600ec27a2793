/*
 * Holds one game entry as Gson maps it from a category or search JSON response. Each annotated
 * private field takes the JSON key named in its @SerializedName, and plain getters and setters
 * read and write it. Instances are the elements of CategoryGames.getGameList and
 * SearchResultResponse.getSearchResult, and the class has no behavior beyond field access.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryGameItem {
	public int id;

	public Boolean getGameIsLiked() {
		return gameIsLiked;
	}

	public void setGameIsLiked(Boolean gameIsLiked) {
		this.gameIsLiked = gameIsLiked;
	}

	public Boolean getGameIsFav() {
		return gameIsFav;
	}

	public void setGameIsFav(Boolean gameIsFav) {
		this.gameIsFav = gameIsFav;
	}

	/**
	 * These are Boolean wrappers, not boolean, so a missing key stays null. getGameIsLiked and
	 * getGameIsFav return that null unchanged, and callers must check before unboxing.
	 */
	@SerializedName("gameIsLiked")
	@Expose
	private Boolean gameIsLiked;
	@SerializedName("gameIsFav")
	@Expose
	private Boolean gameIsFav;
	/**
	 * The size arrives as text, so any arithmetic on it needs parsing by the caller.
	 */
	@SerializedName("game_size")
	@Expose
	private String gameSize;

	public String getGameSize() {
		return gameSize;
	}

	public void setGameSize(String gameSize) {
		this.gameSize = gameSize;
	}
	@SerializedName("game_package")
	@Expose
	private String gamePackage;

	public String getGamePackage() {
		return gamePackage;
	}

	public void setGamePackage(String gamePackage) {
		this.gamePackage = gamePackage;
	}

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
	 * The key is spelled "game_couter" and must match the JSON exactly; changing the spelling here
	 * alone would leave the field null.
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
	 * This is typed String here, while CategoryGameList types the same "game_cat_fr" key as
	 * Object.
	 */
	@SerializedName("game_cat_fr")
	@Expose
	private String gameCatFr;
	/**
	 * gameId is the string from "game_id" and is separate from the unannotated int id above; this
	 * class never links the two.
	 */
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

	public String getGameCatFr() {
		return gameCatFr;
	}

	public void setGameCatFr(String gameCatFr) {
		this.gameCatFr = gameCatFr;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
