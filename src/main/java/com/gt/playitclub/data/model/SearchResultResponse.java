/*
 * Wraps a search reply: a status flag and the CategoryGameItem list from "search_result".
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultResponse {

	@SerializedName("status")
	@Expose
	private Boolean status;
	/**
	 * This is null until set, so an absent key yields null rather than an empty list.
	 */
	@SerializedName("search_result")
	@Expose
	private List<CategoryGameItem> searchResult = null;

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	public List<CategoryGameItem> getSearchResult() {
		return searchResult;
	}

	public void setSearchResult(List<CategoryGameItem> searchResult) {
		this.searchResult = searchResult;
	}

}
