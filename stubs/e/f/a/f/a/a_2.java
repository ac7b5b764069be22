// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ConcurrentCacheCandidateProvider: the keys of a
// store name.
package e.f.a.f.a;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The keys the store holds.
 */
public final class a_2 {
    public final Set<String> a;

    public a_2(String name, Map<String, Set<String>> allKeys) {
        a = allKeys.computeIfAbsent(name, n -> ConcurrentHashMap.newKeySet());
    }
}
