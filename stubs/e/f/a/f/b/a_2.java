// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ConcurrentCacheProvider: the values of a store
// name.
package e.f.a.f.b;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values the store holds, by key.
 */
public final class a_2 {
    public final Map<String, Object> a;

    public a_2(String name, Map<String, Map<String, Object>> allValues) {
        a = allValues.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
    }
}
