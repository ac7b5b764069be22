// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ConcurrentCacheProvider: the values of a store
// name.
package com.ironz.binaryprefs.cache.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values the store holds, by key.
 */
public final class ConcurrentCacheProvider {
    public final Map<String, Object> cache;

    public ConcurrentCacheProvider(String name, Map<String, Map<String, Object>> allValues) {
        cache = allValues.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
    }
}
