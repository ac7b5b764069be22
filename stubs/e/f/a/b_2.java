// Stand-in for BinaryPrefs (com.ironz:binaryprefs) BinaryPreferencesEditor: the store's editor.
package e.f.a;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects changes until commit or apply hands them to the store. d, e, c and b are putInt,
 * putLong, putFloat and putBoolean.
 */
public final class b_2 implements e_2 {
    private final a_2 preferences;
    /** Changed values by key; null removes the key. */
    private final Map<String, Object> changes = new HashMap<>();
    private boolean clear;

    b_2(a_2 preferences) {
        this.preferences = preferences;
    }

    public e_2 d(String key, int value) {
        changes.put(key, value);
        return this;
    }

    public e_2 e(String key, long value) {
        changes.put(key, value);
        return this;
    }

    public e_2 c(String key, float value) {
        changes.put(key, value);
        return this;
    }

    public e_2 b(String key, boolean value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public e_2 putInt(String key, int value) {
        return d(key, value);
    }

    @Override
    public e_2 putLong(String key, long value) {
        return e(key, value);
    }

    @Override
    public e_2 putFloat(String key, float value) {
        return c(key, value);
    }

    @Override
    public e_2 putBoolean(String key, boolean value) {
        return b(key, value);
    }

    @Override
    public e_2 putString(String key, String value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public e_2 putStringSet(String key, Set<String> values) {
        changes.put(key, values != null ? Collections.unmodifiableSet(new HashSet<>(values)) : null);
        return this;
    }

    @Override
    public e_2 remove(String key) {
        changes.put(key, null);
        return this;
    }

    @Override
    public e_2 clear() {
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
        return preferences.a(handed, handedClear, wait);
    }
}
