package app.ui.game.listener;

import android.transition.Transition;

import com.jalsario.findthedifferences.activity.GameActivity;

/**
 * Animates the game buttons and the settings plate in when the transition starts.
 */
public class GameTransitionListener implements Transition.TransitionListener {
	public final GameActivity activity;

	public GameTransitionListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTransitionEnd(Transition transition) {
	}

	@Override
	public void onTransitionResume(Transition transition) {
	}

	@Override
	public void onTransitionStart(Transition transition) {
		// The buttons scale to 1 over 300 ms and are shown by TransitionEndShowButtons when done.
		e.d.a.a.b_2 builder =
                e.d.a.a.g_2.b(activity.exitBtn, activity.musicBtn, activity.soundBtn);
		builder.a.h =
                new TransitionEndShowButtons(this);
		builder.b("scaleX", activity.exitBtn.getScaleX(), 1f);
		// scaleY starts from the exit button's scaleX, so both axes begin at the same value.
		builder.b("scaleY", activity.exitBtn.getScaleX(), 1f);
		builder.a.b = 300L;
		// The settings plate is chained onto the same builder and scales only horizontally.
		e.d.a.a.b_2 showPlateAnimator =
                builder.a.a(activity.settingsPlate);
		showPlateAnimator.b("scaleX", activity.settingsPlate.getScaleX(), 1f);
		showPlateAnimator.c();
	}

	@Override
	public void onTransitionCancel(Transition transition) {
	}

	@Override
	public void onTransitionPause(Transition transition) {
	}
}
