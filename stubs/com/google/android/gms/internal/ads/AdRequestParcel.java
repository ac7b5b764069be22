// Stand-in for Google Mobile Ads (play-services-ads) AdRequest.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * A built ad request.
 */
public final class AdRequestParcel {
    private final Set<String> testDevices;

    public AdRequestParcel(AdRequestBuilder builder) {
        testDevices = new HashSet<>(builder.testDevices);
    }
}
