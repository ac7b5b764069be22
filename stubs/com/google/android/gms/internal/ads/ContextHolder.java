// Stand-in for Google Mobile Ads (play-services-ads): a process-wide helper set up with the
// context at initialisation.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Keeps the application context.
 */
public final class ContextHolder {
    public static ContextHolder instance;

    private Context context;

    public void init(Context context, String unused) {
        this.context = context.getApplicationContext();
    }
}
