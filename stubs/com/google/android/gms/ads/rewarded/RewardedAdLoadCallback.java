// Stand-in for Google Mobile Ads (play-services-ads) RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Told how a rewarded-ad load ended: failed or loaded.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(RewardedAd ad) {
    }
}
