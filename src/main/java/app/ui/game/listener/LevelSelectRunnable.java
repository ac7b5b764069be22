/*
 * When run, gives the stored task to the activity's levels view along with a new
 * MapViewClickListener for the same host, so a click calls processNextEvent on the activity.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.activity.MapActivityV2.MapActivityInnerHost;
import com.jalsario.findthedifferences.model.GameTask;

public final class LevelSelectRunnable implements Runnable {
    public final MapActivityInnerHost parent;
    public final GameTask task;

    public LevelSelectRunnable(MapActivityV2.MapActivityInnerHost parent, GameTask task) {
        this.parent = parent;
        this.task = task;
    }

    @Override
    public final void run() {
        parent.activity.levelsView.setCurrentTask(task, new MapViewClickListener(parent));
    }
}
