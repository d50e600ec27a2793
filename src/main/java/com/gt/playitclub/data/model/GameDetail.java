/*
 * Carries the full description of one game as Gson parses it: names and descriptions with Arabic
 * variants, category, type, counters, source values, a favorite flag, and two Card lists for
 * related and recommended items. It implements Serializable, so an instance can pass through Java
 * serialization as long as every Card in its lists is serializable too. All members are plain
 * fields behind getter and setter pairs.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gt.playitclub.data.model.tv.Card;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameDetail implements Serializable {

	@SerializedName("packge_name")
	@Expose
	private String packgeName;
	@SerializedName("characters")
	private List<Card> mRelated = new ArrayList<>();
	/**
	 * Recommended cards come from "recommended". The getters return the stored lists themselves,
	 * so a caller's changes show up in this object.
	 */
	@SerializedName("recommended")
	private List<Card> mRecommended = new ArrayList<>();
	@SerializedName("game_desc")
	@Expose
	private String gameDesc;

	public List<Card> getmRelated() {
		return mRelated;
	}

	public void setmRelated(List<Card> mRelated) {
		this.mRelated = mRelated;
	}

	public List<Card> getmRecommended() {
		return mRecommended;
	}

	public void setmRecommended(List<Card> mRecommended) {
		this.mRecommended = mRecommended;
	}

	public String getGameSize() {
		return gameSize;
	}

	public void setGameSize(String gameSize) {
		this.gameSize = gameSize;
	}

	@SerializedName("game_size")
	@Expose
	private String gameSize;

	public String getPackgeName() {
		return packgeName;
	}

	public void setPackgeName(String packgeName) {
		this.packgeName = packgeName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@SerializedName("_id")
	@Expose
	private String id;
	/**
	 * This is the Arabic description. gameDesc and gameDescAr are separate keys, and neither falls
	 * back to the other.
	 */
	@SerializedName("game_desc_ar")
	@Expose
	private String gameDescAr;
	@SerializedName("game_cat")
	@Expose
	private String gameCat;
	@SerializedName("game_type")
	@Expose
	private String gameType;
	@SerializedName("game_name")
	@Expose
	private String gameName;
	@SerializedName("game_name_ar")
	@Expose
	private String gameNameAr;
	/**
	 * Counters are Integer wrappers, so each is null when its key is missing. Unboxing one without
	 * a check throws NullPointerException.
	 */
	@SerializedName("play_count")
	@Expose
	private Integer playCount;
	@SerializedName("game_thumb")
	@Expose
	private String gameThumb;
	@SerializedName("game_folder")
	@Expose
	private String gameFolder;
	@SerializedName("download_counter")
	@Expose
	private Integer downloadCounter;
	@SerializedName("game_vendor")
	@Expose
	private String gameVendor;
	@SerializedName("likes_count")
	@Expose
	private Integer likesCount;
	@SerializedName("btn_value")
	@Expose
	private String btnValue;
	/**
	 * "game_src" and "game_src2" are kept as two separate values; nothing here chooses between
	 * them.
	 */
	@SerializedName("game_src")
	@Expose
	private String gameSrc;
	@SerializedName("game_src2")
	@Expose
	private String gameSrc2;
	/**
	 * This is a Boolean, so a missing "isFav" is null rather than false; getIsFav returns it
	 * unchanged.
	 */
	@SerializedName("isFav")
	@Expose
	private Boolean isFav;

	public String getGameDesc() {
		return gameDesc;
	}

	public void setGameDesc(String gameDesc) {
		this.gameDesc = gameDesc;
	}

	public String getGameDescAr() {
		return gameDescAr;
	}

	public void setGameDescAr(String gameDescAr) {
		this.gameDescAr = gameDescAr;
	}

	public String getGameCat() {
		return gameCat;
	}

	public void setGameCat(String gameCat) {
		this.gameCat = gameCat;
	}

	public String getGameType() {
		return gameType;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGameNameAr() {
		return gameNameAr;
	}

	public void setGameNameAr(String gameNameAr) {
		this.gameNameAr = gameNameAr;
	}

	public Integer getPlayCount() {
		return playCount;
	}

	public void setPlayCount(Integer playCount) {
		this.playCount = playCount;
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

	public Integer getDownloadCounter() {
		return downloadCounter;
	}

	public void setDownloadCounter(Integer downloadCounter) {
		this.downloadCounter = downloadCounter;
	}

	public String getGameVendor() {
		return gameVendor;
	}

	public void setGameVendor(String gameVendor) {
		this.gameVendor = gameVendor;
	}

	public Integer getLikesCount() {
		return likesCount;
	}

	public void setLikesCount(Integer likesCount) {
		this.likesCount = likesCount;
	}

	public String getBtnValue() {
		return btnValue;
	}

	public void setBtnValue(String btnValue) {
		this.btnValue = btnValue;
	}

	public String getGameSrc() {
		return gameSrc;
	}

	public void setGameSrc(String gameSrc) {
		this.gameSrc = gameSrc;
	}

	public String getGameSrc2() {
		return gameSrc2;
	}

	public void setGameSrc2(String gameSrc2) {
		this.gameSrc2 = gameSrc2;
	}

	public Boolean getIsFav() {
		return isFav;
	}

	public void setIsFav(Boolean isFav) {
		this.isFav = isFav;
	}

}
