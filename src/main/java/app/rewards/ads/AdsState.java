/*
 * Process-wide flags and queue that track ads SDK initialization. Pending callbacks wait here
 * until the SDK reports ready.
 */
package app.rewards.ads;

import java.util.ArrayList;
import java.util.List;

public class AdsState {
    public static AdsState instance = new AdsState();

    public boolean initializing;
    public boolean initialized;
    public List<PendingCallback> pendingCallbacks = new ArrayList<>();

    public interface PendingCallback {
        void run();
    }
}
