// Stand-in for Google Mobile Ads (play-services-ads): wraps a load callback for the loader.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Hands the loaded ad to the load callback.
 */
public final class RewardedAdLoadCallbackAdapter {
    private final RewardedAdLoadCallback callback;
    private final RewardedAdImpl ad;

    public RewardedAdLoadCallbackAdapter(RewardedAdLoadCallback callback, RewardedAdImpl ad) {
        this.callback = callback;
        this.ad = ad;
    }

    /** The ad has loaded. */
    public void onAdLoaded() {
        callback.onAdLoaded(ad);
    }
}
