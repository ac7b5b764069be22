// Stand-in for Google Mobile Ads (play-services-ads) FullScreenContentCallback.
package com.google.android.gms.ads;

/**
 * Told what becomes of a full-screen ad: dismissed, failed to show, shown.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
