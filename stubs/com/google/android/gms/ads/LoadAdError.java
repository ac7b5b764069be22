// Stand-in for Google Mobile Ads (play-services-ads) LoadAdError.
package com.google.android.gms.ads;

/**
 * A failure to load an ad.
 */
public class LoadAdError extends AdError {
}
