/*
 * Posts a TutorialLevelEvent on the default EventBus, but only when the game activity is on level
 * 1; on any other level, running it does nothing.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.GameActivity;
import com.jalsario.findthedifferences.model.event.TutorialLevelEvent;

import org.greenrobot.eventbus.EventBus;

public final class TutorialEventRunnable implements Runnable {
	public final GameActivity activity;

	public TutorialEventRunnable(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.levelNumber == 1) {
			EventBus.getDefault().post(new TutorialLevelEvent());
		}
	}
}
