// Stand-in for Google Mobile Ads (play-services-ads): the registry whose flags reads the flags.
package com.google.android.gms.internal.ads;

/**
 * Gives each flag its default value.
 */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
