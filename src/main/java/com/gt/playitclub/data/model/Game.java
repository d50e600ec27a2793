/*
 * Describes a game as parsed by Gson: name, thumbnail, type, size, vendor, download count and a
 * local file path. It is Serializable, so whole instances can be written out by Java
 * serialization, and NotificationResponse.NotificationItem holds lists of it. Several fields are
 * reachable through two accessor names, so code may read the same value either way.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Game implements Serializable {

	@SerializedName("game_name")
	@Expose
	private String gameName;
	@SerializedName("filter")
	@Expose
	private String filter;
	@SerializedName("game_thumb")
	@Expose
	private String gameThumb;
	/**
	 * The JSON key is "packge_name" as spelled. getGamePackage and getPackge_name both return this
	 * field, and setGamePackage and setPackge_name both write it.
	 */
	@SerializedName("packge_name")
	@Expose
	private String packge_name;
	/**
	 * This is filled from "game_folder" despite its name. getGameFolder and getGameUrl return the
	 * same value, and setGameUrl is its only setter.
	 */
	@SerializedName("game_folder")
	@Expose
	private String gameUrl;
	/**
	 * A public int with no annotations, so it defaults to 0. It is not tied to the string id read
	 * from "_id".
	 */
	public int gameId;

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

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

	public String getGameType() {
		return gameType;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	@SerializedName("game_type")
	@Expose
	private String gameType;
	@SerializedName("_id")
	@Expose
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@SerializedName("game_size")
	@Expose
	private String gameSize;

	public String getGameSize() {
		return gameSize;
	}

	public void setGameSize(String gameSize) {
		this.gameSize = gameSize;
	}

	/**
	 * This has a JSON key but can also be set after parsing through setLocalFileUrl.
	 */
	@SerializedName("localFileUrl")
	@Expose
	private String localFileUrl;

	@SerializedName("download_counter")
	@Expose
	private Integer downloadCounter;

	@SerializedName("game_vendor")
	@Expose
	private String gameVendor;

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

	public String getGamePackage() {
		return packge_name;
	}

	public void setGamePackage(String packge_name) {
		this.packge_name = packge_name;
	}

	public String getGameFolder() {
		return gameUrl;
	}

	public void setGameUrl(String gameUrl) {
		this.gameUrl = gameUrl;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public String getPackge_name() {
		return packge_name;
	}

	public void setPackge_name(String packge_name) {
		this.packge_name = packge_name;
	}

	public String getGameUrl() {
		return gameUrl;
	}

	public String getLocalFileUrl() {
		return localFileUrl;
	}

	public void setLocalFileUrl(String localFileUrl) {
		this.localFileUrl = localFileUrl;
	}
}
