/*
 * When an earlier animation stops, this waits and then shrinks the game activity's collection item
 * to nothing.
 */
package app.ui.game.listener;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jalsario.findthedifferences.activity.GameActivity;

public final class CollectionItemAnimation implements AnimationListener.Stop {
	public final GameActivity activity;

	public CollectionItemAnimation(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStop() {
		AnimationBuilder builder =
				ViewAnimator.animate(activity.collectionItemRoot);
		// The shrink waits one second and then takes half a second. One array drives both axes, so
		// the item shrinks evenly from its current X scale, e.g. from 1.0 down to 0.0.
		builder.viewAnimator.startDelay = 1000L;
		builder.viewAnimator.duration = 500L;
		float[] scale = { activity.collectionItemRoot.getScaleX(), 0.0f };
		builder.property("scaleX", scale);
		builder.property("scaleY", scale);
		builder.start();
	}
}
