package app.rewards.ads;

/**
 * Completes SDK initialization and drains the queued callbacks.
 */
public final class SdkReadyListener implements e.e.b.c.a.x.c_2 {

    public final AdsState state;

    @Override
    public final void a(final e.e.b.c.a.x.b_2 status) {
        state.initializing = false;
        state.initialized = true;
        for (AdsState.PendingCallback callback : state.pendingCallbacks)
        {
            callback.run();
        }
        // Cleared after the loop, so each queued callback runs once per ready event; a callback
        // added during the loop would break the for-each iterator.
        state.pendingCallbacks.clear();
    }

    public SdkReadyListener(AdsState state) {
        this.state = state;
    }
}
