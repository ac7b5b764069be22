/*
 * Completes the loading screen once its layout has been inflated asynchronously. It installs the
 * view, binds the activity's view fields, loads the logo and character images, and starts a
 * three-second progress animation. That animator feeds the bar through LoadingProgressListener and
 * hands over to LoadingAnimationEndListener when it ends.
 */
package app.ui.game.listener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.jalsario.findthedifferences.activity.LoadingActivity;
import com.jalsario.janes.journey.differences.R;

public final class LoadingInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {
	public final LoadingActivity activity;

	public LoadingInflateListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInflateFinished(View view, int resid, ViewGroup parent) {
		activity.layoutLoaded = true;
		activity.setContentView(view);
		// Binding must come after setContentView, because the views are looked up in the decor
		// view just installed; without that, the fields used below would be unbound.
		ButterKnife.bind(activity, activity.getWindow().getDecorView());

		activity.loadingText.setTypeface(
				ResourcesCompat.getFont(activity, R.font.myriad_pro_bold));
		Picasso.get().load(R.drawable.loading_logo)
				.into(activity.loadingLogo, null);
		Picasso.get().load(R.drawable.loading_jane)
				.into(activity.loadingImage, null);

		// Counts from 0 to 100 over 3000 ms with ease-in-out, so the bar moves slowly at both ends
		// and reaches 50 at the 1.5-second midpoint.
		activity.progressAnimator = ValueAnimator.ofInt(0, 100);
		activity.progressAnimator.setDuration(3000L);
		activity.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		activity.progressAnimator.addUpdateListener(new LoadingProgressListener(activity));
		activity.progressAnimator.addListener(new LoadingAnimationEndListener(activity));
		activity.progressAnimator.start();
	}
}
