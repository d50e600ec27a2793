/*
 * Room applies these pairs wherever an entity field has one of the two list types, so each list is
 * stored as a single text column.
 */
package com.gt.playitclub.data.local;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gt.playitclub.data.model.GamesList;
import com.gt.playitclub.data.model.Top;

import java.util.List;

/**
 * Stores the lists of HomeGamesResponse as JSON text. null maps to null both ways.
 */
public class GameTypeConverter {

    /**
     * One Gson instance serves all calls; Gson instances can be shared between threads.
     */
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String gamesListToStoredString(List<GamesList> list) {
        return list == null ? null : gson.toJson(list);
    }

    @TypeConverter
    public static List<GamesList> storedStringToGamesList(String data) {
        // The anonymous TypeToken subclass keeps the element type, so elements come back as
        // GamesList rather than generic maps; "[]" gives an empty list.
        return data == null ? null : gson.fromJson(data, new TypeToken<List<GamesList>>() {}.getType());
    }

    @TypeConverter
    public static String topGamesToStoredString(List<Top> list) {
        return list == null ? null : gson.toJson(list);
    }

    @TypeConverter
    public static List<Top> storedStringToTopList(String data) {
        return data == null ? null : gson.fromJson(data, new TypeToken<List<Top>>() {}.getType());
    }
}
