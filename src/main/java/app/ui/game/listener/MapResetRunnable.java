/*
 * Processes the map's next event before clearing taskPending, so the flag stays set while that
 * event is handled.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class MapResetRunnable implements Runnable {
	public final MapActivityV2 activity;

	public MapResetRunnable(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.processNextEvent();
		activity.taskPending = false;
	}
}
