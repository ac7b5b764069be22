// Stand-in for Google Mobile Ads (play-services-ads) AdError.
package com.google.android.gms.ads;

/**
 * An ad failure.
 */
public class AdError {
}
