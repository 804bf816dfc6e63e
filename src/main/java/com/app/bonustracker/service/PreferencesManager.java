/*
 * Persists objects as JSON strings in one private preferences file, behind a process-wide
 * singleton. saveObject serializes under a key and getObject reads that key back into the class
 * the caller names.
 */
package com.app.bonustracker.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects in one SharedPreferences file as Gson JSON. initializeInstance runs once, from
 * BonusTruckerApp, before any screen calls getInstance.
 */
public class PreferencesManager {

    private static final String PREFERENCES_NAME = "bonustracker";

    /**
     * Null until initializeInstance runs; a second call replaces it.
     */
    private static PreferencesManager instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PreferencesManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void initializeInstance(Context context) {
        // Holding the application context, not the caller's, keeps no screen referenced after it
        // closes.
        instance = new PreferencesManager(context.getApplicationContext());
    }

    public static synchronized PreferencesManager getInstance() {
        return instance;
    }

    public void saveObject(String key, Object object) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        preferences.edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> type) {
        // A missing key gives the null default, which is passed straight back.
        String json = preferences.getString(key, null);
        if (json == null)
            return null;

        return gson.fromJson(json, type);
    }
}
