/*
 * Holds one game entry as Gson maps it from a JSON object, each field bound to the snake_case key
 * in its SerializedName annotation, with a plain getter and setter per field. The @Expose marks
 * only matter when Gson is built with excludeFieldsWithoutExposeAnnotation; otherwise every field
 * is read either way.
 */
package com.gt.playitclub.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Top {

    @SerializedName("game_photo")
    @Expose
    private String gamePhoto;
    @SerializedName("game_folder")
    @Expose
    private String gameFolder;
    @SerializedName("game_id")
    @Expose
    private String gameId;
    @SerializedName("game_name")
    @Expose
    private String gameName;
    /**
     * The JSON key really is spelled game_couter, so renaming it breaks parsing. The value is a
     * boxed Long, so a missing key leaves it null, and code that unboxes it must check first.
     */
    @SerializedName("game_couter")
    @Expose
    private Long gameCouter;
    @SerializedName("game_dev")
    @Expose
    private String gameDev;
    @SerializedName("game_cat")
    @Expose
    private String gameCat;
    @SerializedName("game_vendor")
    @Expose
    private String gameVendor;
    @SerializedName("game_thumb")
    @Expose
    private String gameThumb;

    /**
     * Accessors neither validate nor convert, so any key absent from the JSON comes back as null.
     */
    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGamePhoto() {
        return gamePhoto;
    }

    public void setGamePhoto(String gamePhoto) {
        this.gamePhoto = gamePhoto;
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

    public Long getGameCouter() {
        return gameCouter;
    }

    public void setGameCouter(Long gameCouter) {
        this.gameCouter = gameCouter;
    }

    public String getGameCat() {
        return gameCat;
    }

    public void setGameCat(String gameCat) {
        this.gameCat = gameCat;
    }

    public String getGameDev() {
        return gameDev;
    }

    public void setGameDev(String gameDev) {
        this.gameDev = gameDev;
    }

    public String getGameVendor() {
        return gameVendor;
    }

    public void setGameVendor(String gameVendor) {
        this.gameVendor = gameVendor;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
