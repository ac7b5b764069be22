// Stand-in for Firebase (firebase-common) FirebaseApp.
package e.e.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The default app of the process and its components.
 */
public final class g_2 {
    private static g_2 instance;

    /** The app's components, by type. */
    public final Components g;

    private g_2(Context context) {
        g = new Components(context);
    }

    /** The default app, made on first use for the running application. */
    public static synchronized g_2 b() {
        if (instance == null) {
            instance = new g_2(application());
        }
        return instance;
    }

    /** Checks that the app is not deleted; this one never is. */
    public void a() {
    }

    /**
     * The running application. The real library is handed it by its start-up content provider;
     * the stand-in asks the framework (ActivityThread.currentApplication, not public API).
     */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException failure) {
            throw new IllegalStateException("No running application", failure);
        }
    }

    /** The components of an app: here the remote-config one. */
    public static final class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        Components(Context context) {
            components.put(e.e.d.x.q.class, new e.e.d.x.q(context));
        }

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
