// Stand-in for Firebase Remote Config: the continuation after storing the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Ends the defaults task with no result once they are stored.
 */
public final class DefaultsStoredContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public static final DefaultsStoredContinuation instance = new DefaultsStoredContinuation();

    private DefaultsStoredContinuation() {
    }

    @Override
    public Task<Void> then(ConfigContainer stored) {
        return Tasks.forResult(null);
    }
}
