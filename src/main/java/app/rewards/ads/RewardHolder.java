package app.rewards.ads;

/**
 * Carries the shared one-element reward flag to the show call; the dismiss handler reads the same
 * array.
 */
public final class RewardHolder {

    public final boolean[] rewarded;

    public RewardHolder(boolean[] rewarded) {
        this.rewarded = rewarded;
    }
}
