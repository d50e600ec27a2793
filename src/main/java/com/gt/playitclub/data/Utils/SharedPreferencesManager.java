package com.gt.playitclub.data.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gt.playitclub.data.local.GamesDatabase;

/**
 * Static access to the app's preferences. initialize must run before any other call; calling it
 * again is harmless.
 */
public class SharedPreferencesManager {

    private static Context mContext;
    private static SharedPreferences mPrefs;

    public static void initialize(Context context) {
        mContext = context.getApplicationContext();
        mPrefs = mContext.getSharedPreferences("playit_prefs", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(String key) {
        return mPrefs.getString(key, null);
    }

    public static boolean getBoolean(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public static void remove(String key) {
        mPrefs.edit().remove(key).apply();
    }

    /**
     * Empties the Room cache, which holds the signed-out user's games. Room refuses this on the
     * main thread, so it runs on its own thread. Preferences, the language included, are kept.
     */
    public static void clearAppCash() {
        final Context context = mContext;
        new Thread(() -> GamesDatabase.getInstance(context).clearAllTables()).start();
    }

    /**
     * The stored language, or English when none is stored.
     */
    public static String getCurrentLanguage() {
        return mPrefs.getString(AppConstants.LANG_KEY, AppConstants.EN_LANG);
    }

    public static void setCurrentLanguage(String language) {
        put(AppConstants.LANG_KEY, language);
    }
}
