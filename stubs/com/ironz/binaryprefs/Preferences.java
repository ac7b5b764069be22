// Stand-in for BinaryPrefs (com.ironz:binaryprefs) Preferences: the store's type.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;

/**
 * SharedPreferences whose editor is a PreferencesEditor.
 */
public interface Preferences extends SharedPreferences {
    @Override
    PreferencesEditor edit();
}
