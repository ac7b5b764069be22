package app.rewards.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Carries the shared one-element reward flag to the show call; the dismiss handler reads the same
 * array.
 */
public final class RewardHolder implements OnUserEarnedRewardListener {

    public final boolean[] rewarded;

    public RewardHolder(boolean[] rewarded) {
        this.rewarded = rewarded;
    }

    /** The ad paid its reward, so the dismiss handler reports onRewardedAdClosed. */
    @Override
    public void onUserEarnedReward() {
        rewarded[0] = true;
    }
}
