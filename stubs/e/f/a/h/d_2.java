// Stand-in for BinaryPrefs (com.ironz:binaryprefs) MainThreadEventBridge: tells the change
// listeners on the main thread.
package e.f.a.h;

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
public final class d_2 {
    private final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners;

    public d_2(String name, Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> allListeners) {
        listeners = allListeners.computeIfAbsent(name, n -> new CopyOnWriteArrayList<>());
    }

    public void a(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener about each changed key, on the main thread. */
    public void a(SharedPreferences preferences, Collection<String> keys) {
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
