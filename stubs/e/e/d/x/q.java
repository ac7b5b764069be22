// Stand-in for Firebase Remote Config RemoteConfigComponent.
package e.e.d.x;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One remote config per namespace.
 */
public final class q {
    private final Context context;
    private final Map<String, j_2> configs = new HashMap<>();

    public q(Context context) {
        this.context = context;
    }

    public synchronized j_2 b(String namespace) {
        return configs.computeIfAbsent(namespace, n -> new j_2(context));
    }
}
