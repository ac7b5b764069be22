// Stand-in for Google Mobile Ads (play-services-ads): the SDK's flags.
package e.e.b.c.e.a;

import android.content.Context;

/**
 * The flags the loader reads; c3 (the SDK's own init service) is off.
 */
public final class mr {
    public static final er<Boolean> c3 = new er<>(false);

    private mr() {
    }

    /** Loads the flags; the stand-in's flags keep their defaults. */
    public static void a(Context context) {
    }
}
