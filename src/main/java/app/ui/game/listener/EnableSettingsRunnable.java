/*
 * Re-enables the game's settings button when run, unless the activity is already finishing.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.GameActivity;

public final class EnableSettingsRunnable implements Runnable {
	public final GameActivity activity;

	public EnableSettingsRunnable(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The run is posted with a delay, so the screen may be closing by the time it arrives.
		if (!activity.isFinishing()) {
			activity.settingsBtn.setEnabled(true);
		}
	}
}
