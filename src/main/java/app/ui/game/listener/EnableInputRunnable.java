/*
 * When run, sets the activity's playEnabled flag back to true and changes nothing else.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class EnableInputRunnable implements Runnable {
    public final MapActivityV2 activity;

    public EnableInputRunnable(MapActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.playEnabled = true;
    }
}
