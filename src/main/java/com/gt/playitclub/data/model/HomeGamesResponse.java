/*
 * Room entity that is also the Gson target of the home games answer: a list of game categories, a
 * top list and a count. Gson fills the annotated private fields when parsing. Room reads and
 * writes each column through the public getters and setters, so every stored field needs both.
 */
package com.gt.playitclub.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home tab response, also cached in Room per gamesType. id and gamesType are local columns, not
 * sent by the server.
 */
@Entity
public class HomeGamesResponse {

	/**
	 * Room generates a new key on insert while this is 0, so a freshly parsed object can be
	 * inserted without setting it.
	 */
	@PrimaryKey(autoGenerate = true)
	public int id;
	private String gamesType;
	@SerializedName("status")
	@Expose
	private Boolean status;
	/**
	 * Typed Boolean here, unlike the String message of the other answers.
	 */
	@SerializedName("message")
	@Expose
	private Boolean message;
	@SerializedName("data")
	@Expose
	private List<GamesList> gamesList;
	@SerializedName("top")
	@Expose
	private List<Top> top;
	@SerializedName("count")
	@Expose
	private Long count;

	public String getGamesType() {
		return gamesType;
	}

	public void setGamesType(String gamesType) {
		this.gamesType = gamesType;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public Boolean getMessage() {
		return message;
	}

	public void setMessage(Boolean message) {
		this.message = message;
	}

	public List<GamesList> getGamesList() {
		return gamesList;
	}

	public void setGamesList(List<GamesList> gamesList) {
		this.gamesList = gamesList;
	}

	public List<Top> getTop() {
		return top;
	}

	public void setTop(List<Top> top) {
		this.top = top;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	/**
	 * Prints the local id and gamesType as well, so two objects with the same server data can
	 * print differently.
	 */
	@Override
	public String toString() {
		return "HomeGamesResponse{id=" + id + ", gamesType=" + gamesType + ", status=" + status
				+ ", message=" + message + ", gamesList=" + gamesList + ", top=" + top + ", count=" + count + "}";
	}
}
