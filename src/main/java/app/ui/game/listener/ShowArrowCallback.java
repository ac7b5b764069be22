/*
 * Makes the game's arrow image visible the moment its animation starts, so the arrow appears
 * together with its motion and not before.
 */
package app.ui.game.listener;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.jalsario.findthedifferences.activity.GameActivity;

public final class ShowArrowCallback implements AnimationListener.Start {
	public final GameActivity activity;

	public ShowArrowCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.arrowImageView.setVisibility(View.VISIBLE);
	}
}
