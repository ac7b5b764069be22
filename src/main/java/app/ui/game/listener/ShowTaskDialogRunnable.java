/*
 * Wraps the map activity's showTaskDialog call in a Runnable so it can be posted or delayed.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public class ShowTaskDialogRunnable implements Runnable {
	public final MapActivityV2 activity;

	public ShowTaskDialogRunnable(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showTaskDialog();
	}
}
