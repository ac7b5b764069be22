/*
 * Hides the game's exit, sound and music buttons as soon as the attached animation starts, using
 * GONE so they also stop taking up layout space.
 */
package app.ui.game.listener;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.jalsario.findthedifferences.activity.GameActivity;

public final class HideButtonsCallback implements AnimationListener.Start {
	public final GameActivity activity;

	public HideButtonsCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.exitBtn.setVisibility(View.GONE);
		activity.soundBtn.setVisibility(View.GONE);
		activity.musicBtn.setVisibility(View.GONE);
	}
}
