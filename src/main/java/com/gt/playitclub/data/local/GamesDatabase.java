/*
 * Holds the single Room database file games.db for the whole process and hands out its DAO.
 */
package com.gt.playitclub.data.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.HomeGamesResponse;
import com.gt.playitclub.data.model.LeaderBoardItem;

/**
 * The local cache. No annotation processor runs: Room loads the hand-written GamesDatabase_Impl.
 */
@Database(entities = {HomeGamesResponse.class, LeaderBoardItem.class, Game.class}, version = 1, exportSchema = false)
@TypeConverters(GameTypeConverter.class)
public abstract class GamesDatabase extends RoomDatabase {

    // Created on the first getInstance call and kept for the life of the process.
    private static GamesDatabase sInstance;

    // synchronized, so concurrent first calls build only one instance; using the application
    // context keeps the singleton from holding an Activity.
    public static synchronized GamesDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), GamesDatabase.class, "games.db").build();
        }
        return sInstance;
    }

    public abstract GameDao gameDao();
}
