/*
 * Makes the exit, sound and music buttons visible as their scale-up animation starts, reaching the
 * game activity through the transition listener that created this callback.
 */
package app.ui.game.listener;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;

public final class TransitionEndShowButtons implements AnimationListener.Start {
	public final GameTransitionListener holder;

	public TransitionEndShowButtons(GameTransitionListener holder) {
		this.holder = holder;
	}

	@Override
	public void onStart() {
		holder.activity.exitBtn.setVisibility(View.VISIBLE);
		holder.activity.soundBtn.setVisibility(View.VISIBLE);
		holder.activity.musicBtn.setVisibility(View.VISIBLE);
	}
}
