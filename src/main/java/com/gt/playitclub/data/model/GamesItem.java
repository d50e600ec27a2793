/*
 * A read-only game record parsed by Gson from keys such as "_id", "game_name" and "_p_user". The
 * fields have only getters, so their values come solely from parsing.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.SerializedName;

public class GamesItem {
	public String getGameName() {
		return gameName;
	}

	public String getGameVendor() {
		return gameVendor;
	}

	public String getGameFolder() {
		return gameFolder;
	}

	public String getPUser() {
		return pUser;
	}

	public String getGameThumb() {
		return gameThumb;
	}

	public String getId() {
		return id;
	}

	public String getGameType() {
		return gameType;
	}

	@SerializedName("_id")
	private String id;
	@SerializedName("game_name")
	private String gameName;
	@SerializedName("game_type")
	private String gameType;
	@SerializedName("game_vendor")
	private String gameVendor;
	@SerializedName("game_folder")
	private String gameFolder;
	@SerializedName("game_thumb")
	private String gameThumb;
	/**
	 * pUser comes from "_p_user", and getPUser returns it as raw text.
	 */
	@SerializedName("_p_user")
	private String pUser;


}
