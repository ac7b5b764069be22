// Stand-in for Google Mobile Ads (play-services-ads): the mediation adapters handed to the client
// (none).
package com.google.android.gms.internal.ads;

/**
 * Mediation adapters (none).
 */
public final class MediationAdapters {
}
