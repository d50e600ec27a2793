/*
 * Holds a parsed link-generation reply: a status flag, a URL code and a message, each behind a
 * getter and setter.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateLinkResponse {
	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public String getUrlCode() {
		return urlCode;
	}

	public void setUrlCode(String urlCode) {
		this.urlCode = urlCode;
	}

	@SerializedName("status")
	@Expose
	private Boolean status;
	/**
	 * The key "urlCode" is camel case, unlike the snake-case keys elsewhere, and must match
	 * exactly.
	 */
	@SerializedName("urlCode")
	@Expose
	private String urlCode;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@SerializedName("message")
	@Expose
	private String message;
}
