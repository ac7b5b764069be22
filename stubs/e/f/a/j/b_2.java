// Stand-in for BinaryPrefs (com.ironz:binaryprefs) LazyFetchStrategy: fills the caches from the
// store's file.
package e.f.a.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the file through the store's executor (so it comes after any write still pending) and puts
 * its values in the caches.
 */
public final class b_2 {
    private final e.f.a.l.b_2 locks;
    private final e.f.a.n.c_2 executor;
    private final e.f.a.f.a.a_2 keys;
    private final e.f.a.f.b.a_2 values;
    private final e.f.a.k.c.a_2 file;
    private final e.f.a.m.a_2 serializer;

    public b_2(e.f.a.l.b_2 locks, e.f.a.n.c_2 executor, e.f.a.f.a.a_2 keys, e.f.a.f.b.a_2 values, e.f.a.k.c.a_2 file, e.f.a.m.a_2 serializer) {
        this.locks = locks;
        this.executor = executor;
        this.keys = keys;
        this.values = values;
        this.file = file;
        this.serializer = serializer;
    }

    /** Replaces the cached values by those in the file; an unreadable file leaves the store empty. */
    public void a() {
        Map<String, Object> stored;
        try {
            stored = executor.a(() -> serializer.a(file.a())).get();
        } catch (Exception failure) {
            // Already reported by the executor's handler.
            stored = new HashMap<>();
        }
        locks.a.writeLock().lock();
        try {
            values.a.clear();
            values.a.putAll(stored);
            keys.a.clear();
            keys.a.addAll(stored.keySet());
        } finally {
            locks.a.writeLock().unlock();
        }
    }
}
