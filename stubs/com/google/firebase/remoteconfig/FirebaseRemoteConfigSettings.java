// Stand-in for Firebase Remote Config FirebaseRemoteConfigSettings (with its Builder).
package com.google.firebase.remoteconfig;

/**
 * The settings: one time in seconds (most likely the minimum fetch interval).
 */
public final class FirebaseRemoteConfigSettings {
    private final long seconds;

    /** The second argument is always null. */
    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        seconds = builder.seconds;
    }

    public static final class Builder {
        private long seconds;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            this.seconds = seconds;
            return this;
        }
    }
}
