// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ParametersProvider: the per-process tables
// shared by every store of the same name.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Static tables keyed by store name: locks, caches, listeners and executors.
 */
public final class ParametersProvider {
    /** Read/write locks of the stores. */
    public static final Map<String, ReadWriteLock> locks = new ConcurrentHashMap<>();
    /** Locks held while a store's file is read or written. */
    public static final Map<String, Lock> processLocks = new ConcurrentHashMap<>();
    /** Value caches. */
    public static final Map<String, Map<String, Object>> caches = new ConcurrentHashMap<>();
    /** Key caches. */
    public static final Map<String, Set<String>> cacheCandidates = new ConcurrentHashMap<>();
    /** Change listeners. */
    public static final Map<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> preferencesListeners = new ConcurrentHashMap<>();
    /** Executors that write the files. */
    public static final Map<String, ExecutorService> executors = new ConcurrentHashMap<>();

    private ParametersProvider() {
    }
}
