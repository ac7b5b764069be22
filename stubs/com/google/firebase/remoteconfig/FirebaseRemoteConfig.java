// Stand-in for Firebase Remote Config FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Executor;

/**
 * Keeps the settings and the in-app defaults it is given. There is no config server here, so
 * nothing is ever fetched.
 */
public final class FirebaseRemoteConfig {
    /** The context the defaults are read with. */
    public final Context context;
    /** Runs the config tasks; here on the calling thread. */
    public final Executor executor = Runnable::run;
    /** The in-app defaults. */
    public final Defaults defaultConfigsCache = new Defaults();

    /** The settings set through SetConfigSettingsTask. */
    FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Nothing is fetched, so no new values are activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The store of the in-app defaults. */
    public static final class Defaults {
        private ConfigContainer container;

        public Task<ConfigContainer> put(ConfigContainer container) {
            this.container = container;
            return Tasks.forResult(container);
        }
    }
}
