// Stand-in for Google Mobile Ads (play-services-ads): the argument check and log helpers the
// loader calls.
package e.e.b.c.a.w;

import android.util.Log;

/**
 * h: null check; T2, Q2: error logs; E2: info log.
 */
public final class a_2 {
    private static final String TAG = "Ads";

    private a_2() {
    }

    public static <T> T h(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void T2(String message, Throwable failure) {
        Log.e(TAG, message, failure);
    }

    public static void Q2(String message, Throwable failure) {
        Log.e(TAG, message, failure);
    }

    public static void E2(String message) {
        Log.i(TAG, message);
    }
}
