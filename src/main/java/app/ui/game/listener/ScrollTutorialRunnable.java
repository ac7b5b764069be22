/*
 * Scrolls the stage list to the current picture. Two seconds later it runs TutorialEventRunnable,
 * which posts the tutorial event only on level 1.
 */
package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.GameActivity;

public final class ScrollTutorialRunnable implements Runnable {
	public final GameActivity activity;

	public ScrollTutorialRunnable(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stagesRecyclerView.smoothScrollToPosition(activity.pictureIndex);
		activity.stagesRecyclerView.postDelayed(new TutorialEventRunnable(activity),
				2000L);
	}
}
