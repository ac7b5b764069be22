// Stand-in for Google Mobile Ads (play-services-ads): a feature flag with its default value.
package com.google.android.gms.internal.ads;

/**
 * A flag; read through FlagRegistry.instance.flags.
 */
public final class Flag<T> {
    final T defaultValue;

    Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
