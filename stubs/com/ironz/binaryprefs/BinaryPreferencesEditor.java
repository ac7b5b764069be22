// Stand-in for BinaryPrefs (com.ironz:binaryprefs) BinaryPreferencesEditor: the store's editor.
package com.ironz.binaryprefs;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects changes until commit or apply hands them to the store.
 */
public final class BinaryPreferencesEditor implements PreferencesEditor {
    private final BinaryPreferences preferences;
    /** Changed values by key; null removes the key. */
    private final Map<String, Object> changes = new HashMap<>();
    private boolean clear;

    BinaryPreferencesEditor(BinaryPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public PreferencesEditor putInt(String key, int value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putLong(String key, long value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putFloat(String key, float value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putBoolean(String key, boolean value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putString(String key, String value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putStringSet(String key, Set<String> values) {
        changes.put(key, values != null ? Collections.unmodifiableSet(new HashSet<>(values)) : null);
        return this;
    }

    @Override
    public PreferencesEditor remove(String key) {
        changes.put(key, null);
        return this;
    }

    @Override
    public PreferencesEditor clear() {
        clear = true;
        return this;
    }

    @Override
    public boolean commit() {
        return hand(true);
    }

    @Override
    public void apply() {
        hand(false);
    }

    /** Hands the collected changes to the store and starts this editor afresh. */
    private boolean hand(boolean wait) {
        Map<String, Object> handed = new HashMap<>(changes);
        boolean handedClear = clear;
        changes.clear();
        clear = false;
        return preferences.applyChanges(handed, handedClear, wait);
    }
}
