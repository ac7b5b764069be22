/*
 * Copies each animated value onto the loading progress bar. The int cast holds because the
 * animator is built with ofInt, giving values from 0 to 100.
 */
package app.ui.game.listener;

import android.animation.ValueAnimator;

import com.jalsario.findthedifferences.activity.LoadingActivity;

public final class LoadingProgressListener implements ValueAnimator.AnimatorUpdateListener {
	public final LoadingActivity activity;

	public LoadingProgressListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		activity.progressBar.setProgress(
				(int) animation.getAnimatedValue());
	}
}
