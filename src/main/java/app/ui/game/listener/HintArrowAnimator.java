/*
 * Places the map's hint arrow beside the task button and loops it diagonally toward and away from
 * the button until cancelled. The position comes from the button's location in the window, so this
 * must run after layout, when widths and heights are known. The running animator is kept on the
 * activity, so each run replaces the previous one instead of stacking.
 */
package app.ui.game.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public class HintArrowAnimator implements Runnable {
	public final MapActivityV2 activity;

	public HintArrowAnimator(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int[] position = new int[2];
		activity.taskBtn.getLocationInWindow(position);

		activity.hintArrow.setRotation(230);
		FrameLayout.LayoutParams lp =
				(FrameLayout.LayoutParams) activity.hintArrow.getLayoutParams();
		// The arrow's left edge sits at the button's right edge, and its top is raised by three
		// quarters of its own height. For example, a button at y=400 with an 80-pixel-tall arrow
		// gives a topMargin of 340.
		lp.leftMargin = position[0] + activity.taskBtn.getWidth();
		lp.topMargin = (int) (position[1] - activity.hintArrow.getHeight() * 0.75f);
		activity.hintArrow.setLayoutParams(lp);
		// Cancelling the previous set first keeps two looping animators from driving the same
		// translation.
		if (activity.hintAnimator != null) {
			activity.hintAnimator.cancel();
			activity.hintAnimator = null;
		}
		activity.hintAnimator = new AnimatorSet();
		// X moves right and Y moves up by half the button width, e.g. 40 px each for an 80 px
		// button, giving a diagonal bob. REVERSE with INFINITE repeat swings it back and forth
		// until cancelled.
		ObjectAnimator hintAnimationX = ObjectAnimator.ofFloat(activity.hintArrow, "translationX",
				0, activity.taskBtn.getWidth() / 2f);
		hintAnimationX.setInterpolator(new AccelerateDecelerateInterpolator());
		hintAnimationX.setDuration(700);
		hintAnimationX.setRepeatCount(ObjectAnimator.INFINITE);
		hintAnimationX.setRepeatMode(ObjectAnimator.REVERSE);

		ObjectAnimator hintAnimationY = ObjectAnimator.ofFloat(activity.hintArrow, "translationY",
				0, -activity.taskBtn.getWidth() / 2f);
		hintAnimationY.setInterpolator(new AccelerateDecelerateInterpolator());
		hintAnimationY.setDuration(700);
		hintAnimationY.setRepeatCount(ObjectAnimator.INFINITE);
		hintAnimationY.setRepeatMode(ObjectAnimator.REVERSE);

		activity.hintAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				activity.hintArrow.setVisibility(View.VISIBLE);
			}
		});
		activity.hintAnimator.playTogether(hintAnimationX, hintAnimationY);
		activity.hintAnimator.start();
	}
}
