package app.ui.game.listener;

import app.animation.ActionCallback;

import com.jalsario.findthedifferences.activity.GameActivity;

/**
 * Holds the game activity for the action callback.
 */
public final class GameListener implements ActionCallback {
	/**
	 * Keeps the game activity so the action callback can act on it.
	 */
	public final GameActivity activity;

	public GameListener(GameActivity activity) {
		this.activity = activity;
	}
}
