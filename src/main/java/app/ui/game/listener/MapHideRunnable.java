/*
 * Wraps a call to animateLevelsView(false) so that the step can be posted or delayed on the map
 * screen.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class MapHideRunnable implements Runnable {
	public final MapActivityV2 activity;

	public MapHideRunnable(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.animateLevelsView(false);
	}
}
