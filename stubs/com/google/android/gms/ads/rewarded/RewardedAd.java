// Stand-in for Google Mobile Ads (play-services-ads) RewardedAd.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A loaded rewarded ad: it takes a full-screen callback and shows itself.
 */
public abstract class RewardedAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
