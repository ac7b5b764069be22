package app.ui.game.listener;

import android.view.View;

/**
 * Animation end callback that makes the exit, sound and music buttons visible again.
 */
public final class TransitionEndShowButtons implements e.d.a.a.c_2 {
	public final GameTransitionListener holder;

	public TransitionEndShowButtons(GameTransitionListener holder) {
		this.holder = holder;
	}

	@Override
	public void a() {
		holder.activity.exitBtn.setVisibility(View.VISIBLE);
		holder.activity.soundBtn.setVisibility(View.VISIBLE);
		holder.activity.musicBtn.setVisibility(View.VISIBLE);
	}
}
