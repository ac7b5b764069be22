package app.ui.game.listener;

import app.util.WrongAreaTracker;

import com.jalsario.findthedifferences.activity.GameActivity;

/**
 * Holds reference to {@link GameActivity}
 */
public class GameActivityHolder implements WrongAreaTracker.Listener {
	/**
	 * Keeps the game activity for the wrong area tracker.
	 */
	public final GameActivity activity;

	public GameActivityHolder(GameActivity activity) {
		this.activity = activity;
	}
}
