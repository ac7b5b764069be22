// Stand-in for Google Mobile Ads (play-services-ads) AdRequest.Builder (its test-device set).
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * An ad request being built.
 */
public final class AdRequestBuilder {
    /** Test device ids. */
    public final Set<String> testDevices = new HashSet<>();
}
