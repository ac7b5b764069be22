/*
 * Marks the shared AdsState initialized when the ads SDK reports ready. It then runs the queued
 * pending callbacks in insertion order and empties the queue.
 */
package app.rewards.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SdkReadyListener implements OnInitializationCompleteListener {

    public final AdsState state;

    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
        // The flags are set before the callbacks run, so any showAd they trigger takes the
        // initialized path instead of adding to the list being iterated.
        state.initializing = false;
        state.initialized = true;
        for (AdsState.PendingCallback callback : state.pendingCallbacks)
        {
            callback.run();
        }
        state.pendingCallbacks.clear();
    }

    public SdkReadyListener(AdsState state) {
        this.state = state;
    }
}
