// Stand-in for Firebase Remote Config FirebaseRemoteConfig.
package e.e.d.x;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Keeps the settings and the in-app defaults it is given. There is no config server here, so
 * nothing is ever fetched.
 */
public final class j_2 {
    /** The context the defaults are read with. */
    public final Context a;
    /** Runs the config tasks; here on the calling thread. */
    public final Executor c = Runnable::run;
    /** The in-app defaults. */
    public final Defaults f = new Defaults();

    /** The settings set through a_2. */
    o settings;

    j_2(Context context) {
        a = context;
    }

    /** fetchAndActivate: nothing is fetched, so no new values are activated. */
    public Task<Boolean> a() {
        return Task.forResult(false);
    }

    /** The store of the in-app defaults. */
    public static final class Defaults {
        private e.e.d.x.r.k_2 container;

        public Task<e.e.d.x.r.k_2> c(e.e.d.x.r.k_2 container) {
            this.container = container;
            return Task.forResult(container);
        }
    }
}
