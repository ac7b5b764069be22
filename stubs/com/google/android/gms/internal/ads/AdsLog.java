// Stand-in for Google Mobile Ads (play-services-ads): the log helpers the loader calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Error and info logs.
 */
public final class AdsLog {
    private static final String TAG = "Ads";

    private AdsLog() {
    }

    public static void logError(String message, Throwable failure) {
        Log.e(TAG, message, failure);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
