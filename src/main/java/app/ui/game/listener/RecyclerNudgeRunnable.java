/*
 * Scrolls the map's recycler view one pixel right and straight back. The net movement is zero, but
 * the scroll callbacks still fire.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class RecyclerNudgeRunnable implements Runnable {
	public final MapActivityV2 activity;

	public RecyclerNudgeRunnable(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.recyclerView.scrollBy(1, 0);
		activity.recyclerView.scrollBy(-1, 0);
	}
}
