// Stand-in for BinaryPrefs (com.ironz:binaryprefs) PreferencesEditor: the editor's type.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;

/**
 * Editor of a Preferences store.
 */
public interface PreferencesEditor extends SharedPreferences.Editor {
}
