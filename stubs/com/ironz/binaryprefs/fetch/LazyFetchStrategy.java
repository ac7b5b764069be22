// Stand-in for BinaryPrefs (com.ironz:binaryprefs) LazyFetchStrategy: fills the caches from the
// store's file.
package com.ironz.binaryprefs.fetch;

import com.ironz.binaryprefs.cache.candidates.ConcurrentCacheCandidateProvider;
import com.ironz.binaryprefs.cache.provider.ConcurrentCacheProvider;
import com.ironz.binaryprefs.file.transaction.MultiProcessTransaction;
import com.ironz.binaryprefs.lock.SimpleLockFactory;
import com.ironz.binaryprefs.serialization.SerializerFactory;
import com.ironz.binaryprefs.task.ScheduledBackgroundTaskExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the file through the store's executor (so it comes after any write still pending) and puts
 * its values in the caches.
 */
public final class LazyFetchStrategy {
    private final SimpleLockFactory locks;
    private final ScheduledBackgroundTaskExecutor executor;
    private final ConcurrentCacheCandidateProvider keys;
    private final ConcurrentCacheProvider values;
    private final MultiProcessTransaction file;
    private final SerializerFactory serializer;

    public LazyFetchStrategy(SimpleLockFactory locks, ScheduledBackgroundTaskExecutor executor, ConcurrentCacheCandidateProvider keys, ConcurrentCacheProvider values, MultiProcessTransaction file, SerializerFactory serializer) {
        this.locks = locks;
        this.executor = executor;
        this.keys = keys;
        this.values = values;
        this.file = file;
        this.serializer = serializer;
    }

    /** Replaces the cached values by those in the file; an unreadable file leaves the store empty. */
    public void fetchAll() {
        Map<String, Object> stored;
        try {
            stored = executor.submit(() -> serializer.deserialize(file.read())).get();
        } catch (Exception failure) {
            // Already reported by the executor's handler.
            stored = new HashMap<>();
        }
        locks.readWriteLock.writeLock().lock();
        try {
            values.cache.clear();
            values.cache.putAll(stored);
            keys.candidates.clear();
            keys.candidates.addAll(stored.keySet());
        } finally {
            locks.readWriteLock.writeLock().unlock();
        }
    }
}
