/*
 * Builds a request body that carries either a user id, or a subscription contract id with a
 * product. It also carries a timestamp and an MD5 auth code, both computed once when the object is
 * created. Instances come only from the two static factories, because the constructor is private.
 */
package com.gt.playitclub.data.model;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;

public class GameZroidBody {
	private String msisdn, subscriptionContractId, product, userId;
	private String username = "YOUR_USERNAME", password = "YOUR_PASSWORD";
	/**
	 * Field initializers run top to bottom, so username and password are set before the timestamp
	 * is taken and authcode is hashed. Moving authcode above them would hash the nulls joined as
	 * the text "null".
	 */
	private String timestamp = getCurrentTimeStamp();
	// Hex MD5 of username, timestamp and password, sent as the request's auth code
	private String authcode = md5(username + timestamp + password);

	private GameZroidBody() {
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	private void setSubscriptionContractId(String subscriptionContractId) {
		this.subscriptionContractId = subscriptionContractId;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	private void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * This leaves msisdn, subscriptionContractId and product null; setMsisdn and setProduct stay
	 * public for filling them in later.
	 */
	public static GameZroidBody getBodyByUserId(String userId) {
		GameZroidBody body = new GameZroidBody();
		body.setUserId(userId);
		return body;
	}

	/**
	 * In this variant userId stays null.
	 */
	public static GameZroidBody getBodyBySubscriptionID(String subscriptionContractId, String product) {
		GameZroidBody body = new GameZroidBody();
		body.setSubscriptionContractId(subscriptionContractId);
		body.setProduct(product);
		return body;
	}

	/**
	 * Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff in the default time zone, so the auth
	 * code depends on the device clock and zone when the object is created.
	 */
	private static String getCurrentTimeStamp() {
		return new Timestamp(System.currentTimeMillis()).toString();
	}

	/**
	 * Hashes the platform-default bytes of s and renders the 16-byte digest as 32 lowercase hex
	 * digits. If no MD5 provider exists, it prints the stack trace and returns an empty string.
	 */
	private static String md5(final String s) {
		try {
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				// Masking with 0xFF stops sign extension: byte -1 would otherwise give "ffffffff",
				// but with the mask it gives "ff".
				String h = Integer.toHexString(0xFF & aMessageDigest);
				// Pads single digits so each byte takes two characters; for example, byte 10 gives
				// "a", which becomes "0a".
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
}
