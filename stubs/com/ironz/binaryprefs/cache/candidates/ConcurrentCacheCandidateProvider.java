// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ConcurrentCacheCandidateProvider: the keys of a
// store name.
package com.ironz.binaryprefs.cache.candidates;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The keys the store holds.
 */
public final class ConcurrentCacheCandidateProvider {
    public final Set<String> candidates;

    public ConcurrentCacheCandidateProvider(String name, Map<String, Set<String>> allKeys) {
        candidates = allKeys.computeIfAbsent(name, n -> ConcurrentHashMap.newKeySet());
    }
}
