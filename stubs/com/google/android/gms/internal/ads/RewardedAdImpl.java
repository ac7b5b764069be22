// Stand-in for Google Mobile Ads (play-services-ads): the RewardedAd the SDK loads.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * A rewarded ad. Showing it reports it shown, grants the reward and reports it dismissed, all at
 * once.
 */
public final class RewardedAdImpl extends RewardedAd {
    /** Its loader. */
    public final RewardedAdRemoteLoader loader = new RewardedAdRemoteLoader();
    /** The context it was made with. */
    public final Context context;

    private final String adUnitId;
    private FullScreenContentCallback callback;

    public RewardedAdImpl(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        listener.onUserEarnedReward();
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
