// Stand-in for BinaryPrefs (com.ironz:binaryprefs) MainThreadEventBridge: tells the change
// listeners on the main thread.
package com.ironz.binaryprefs.event;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The change listeners of one store name.
 */
public final class MainThreadEventBridge {
    private final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners;

    public MainThreadEventBridge(String name, Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> allListeners) {
        listeners = allListeners.computeIfAbsent(name, n -> new CopyOnWriteArrayList<>());
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener about each changed key, on the main thread. */
    public void notifyListeners(SharedPreferences preferences, Collection<String> keys) {
        if (listeners.isEmpty() || keys.isEmpty()) {
            return;
        }
        Runnable notify = () -> {
            for (String key : keys) {
                for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
                    listener.onSharedPreferenceChanged(preferences, key);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }
}
