/*
 * Parses a notification reply into a status, a message and a list of NotificationItem entries.
 * Each item holds a title, body, priority, type, timestamps, an image and the Game list it refers
 * to. Fields have only getters, apart from the visibility flag on each item.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {
	@SerializedName("data")
	private List<NotificationItem> data;
	/**
	 * This is a primitive boolean, so a missing "status" reads as false.
	 */
	@SerializedName("status")
	private boolean status;
	@SerializedName("message")
	private String message;

	public List<NotificationItem> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public boolean isStatus() {
		return status;
	}

	public class NotificationItem {
		@SerializedName("priority")
		private String priority;
		/**
		 * Typed Object, so its runtime type follows the JSON: a string, a map for an object, or
		 * null.
		 */
		@SerializedName("image")
		private Object image;
		/**
		 * Timestamps stay as the server's strings; no date parsing happens here.
		 */
		@SerializedName("updated_at")
		private String updatedAt;
		@SerializedName("games")
		private List<Game> games;
		@SerializedName("created_at")
		private String createdAt;
		@SerializedName("_id")
		private String id;
		@SerializedName("title")
		private String title;
		@SerializedName("body")
		private String body;
		@SerializedName("notificationType")
		private String notificationType;

		public Object getImage() {
			return image;
		}

		public String getUpdatedAt() {
			return updatedAt;
		}

		public List<Game> getGames() {
			return games;
		}

		public String getCreatedAt() {
			return createdAt;
		}

		public String getId() {
			return id;
		}

		public String getNotificationType() {
			return notificationType;
		}

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}

		public String getPriority() {
			return priority;
		}

		public boolean isVisible() {
			return isVisible;
		}

		public void setVisible(boolean visible) {
			isVisible = visible;
		}

		private boolean isVisible;
	}


}
