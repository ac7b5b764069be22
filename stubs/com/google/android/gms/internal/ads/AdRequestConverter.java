// Stand-in for Google Mobile Ads (play-services-ads): turns an ad request into the form the loader
// takes.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The stand-in's loader takes the request as it is.
 */
public final class AdRequestConverter {
    public static final AdRequestConverter instance = new AdRequestConverter();

    public AdRequestParcel convert(Context context, AdRequestParcel request) {
        return request;
    }
}
