/*
 * Wraps the map activity's processNextEvent call so it can be posted to run later.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class MapRefreshRunnable implements Runnable {
	public final MapActivityV2 activity;

	public MapRefreshRunnable(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.processNextEvent();
	}
}
