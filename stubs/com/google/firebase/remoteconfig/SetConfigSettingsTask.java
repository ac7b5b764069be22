// Stand-in for Firebase Remote Config: the task body of setConfigSettingsAsync.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/**
 * Sets the settings on the remote config.
 */
public final class SetConfigSettingsTask implements Callable<Void> {
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsTask(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.settings = settings;
        return null;
    }
}
