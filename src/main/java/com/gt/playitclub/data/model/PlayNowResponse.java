/*
 * No fields: Gson parses any JSON object into it and keeps nothing.
 */
package com.gt.playitclub.data.model;

public class PlayNowResponse {
}
