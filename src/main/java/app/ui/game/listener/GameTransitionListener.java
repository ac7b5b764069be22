/*
 * Reacts to a window transition by growing the exit, music and sound buttons and the settings
 * plate back to full scale; only the start callback does anything. The buttons become visible as
 * their scale-up begins through TransitionEndShowButtons, which reads the activity back through
 * this listener.
 */
package app.ui.game.listener;

import android.transition.Transition;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jalsario.findthedifferences.activity.GameActivity;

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
		AnimationBuilder builder =
                ViewAnimator.animate(activity.exitBtn, activity.musicBtn, activity.soundBtn);
		builder.viewAnimator.startListener =
                new TransitionEndShowButtons(this);
		builder.property("scaleX", activity.exitBtn.getScaleX(), 1f);
		// Both Y and X start from the exit button's X scale, so all three buttons grow evenly from
		// that one value, e.g. from 0.0 to 1.0 over 300 ms.
		builder.property("scaleY", activity.exitBtn.getScaleX(), 1f);
		builder.viewAnimator.duration = 300L;
		// The plate is added to the same animator, so its X scale-up runs with the buttons and is
		// launched by the single start call below.
		AnimationBuilder showPlateAnimator =
                builder.viewAnimator.addAnimationBuilder(activity.settingsPlate);
		showPlateAnimator.property("scaleX", activity.settingsPlate.getScaleX(), 1f);
		showPlateAnimator.start();
	}

	@Override
	public void onTransitionCancel(Transition transition) {
	}

	@Override
	public void onTransitionPause(Transition transition) {
	}
}
