// Stand-in for Google Mobile Ads (play-services-ads) OnUserEarnedRewardListener. The reward item
// is left out: no listener reads it.
package com.google.android.gms.ads;

/**
 * Told when the user has earned the reward of a rewarded ad.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
