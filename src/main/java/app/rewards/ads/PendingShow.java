/*
 * Deferred show request that is queued while the ads SDK initializes. Running it starts a load for
 * the saved activity and callback.
 */
package app.rewards.ads;

import android.app.Activity;

public final class PendingShow implements AdsState.PendingCallback {

    public final RewardedAdLoader loader;
    public final Activity activity;
    public final RewardedAdLoader.RewardCallback callback;

    @Override
    public final void run() {
        // This is set before loadAd so that onAdLoaded goes straight on to showAd.
        loader.showAfterLoad = true;
        loader.loadAd(activity, callback);
    }

    public PendingShow(RewardedAdLoader loader, Activity activity, RewardedAdLoader.RewardCallback callback) {
        this.loader = loader;
        this.activity = activity;
        this.callback = callback;
    }
}
