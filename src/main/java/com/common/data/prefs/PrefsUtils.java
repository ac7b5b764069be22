package com.common.data.prefs;

import android.content.SharedPreferences;

/**
 * Small helpers over SharedPreferences.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    /**
     * Stores one int value and applies it in the background.
     */
    public static void putInt(SharedPreferences preferences, String key, int value) {
        // apply returns at once and reports no failure; a write that must be on disk before going
        // on needs commit.
        preferences.edit().putInt(key, value).apply();
    }
}
