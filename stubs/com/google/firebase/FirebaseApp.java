// Stand-in for Firebase (firebase-common) FirebaseApp.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The default app of the process and its components.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;

    /** The app's components, by type. */
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        componentRuntime = new ComponentRuntime(context);
    }

    /** The default app, made on first use for the running application. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(application());
        }
        return instance;
    }

    /** Checks that the app is not deleted; this one never is. */
    public void checkNotDeleted() {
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
    public static final class ComponentRuntime {
        private final Map<Class<?>, Object> components = new HashMap<>();

        ComponentRuntime(Context context) {
            components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
        }

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
