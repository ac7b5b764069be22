// Stand-in for Google Mobile Ads (play-services-ads): the SDK's flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The flags the loader reads; initServiceEnabled (the SDK's own init service) is off.
 */
public final class AdsFlags {
    public static final Flag<Boolean> initServiceEnabled = new Flag<>(false);

    private AdsFlags() {
    }

    /** Loads the flags; the stand-in's flags keep their defaults. */
    public static void load(Context context) {
    }
}
