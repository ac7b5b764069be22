/*
 * Advances a game round after a picture is finished. It logs how long the picture took and how
 * many hints were used, then resets the per-picture timer and hint counter. It then either moves
 * the board, stage list and points view to the next picture or finishes the round with its result.
 * The activity's picture index is the shared cursor every step reads, so it is incremented only
 * after logging has used the old value.
 */
package app.ui.game.listener;

import android.util.Pair;
import android.view.View;

import map.adapters.StageAdapter;
import map.adapters.UserBoardAdapter;

import com.jalsario.findthedifferences.activity.GameActivity;
import com.jalsario.findthedifferences.api.PictureResult;

import app.util.GameData;

public final class PictureCompleteRunnable implements Runnable {
	public final GameActivity activity;

	public PictureCompleteRunnable(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The settings button is locked for 1.5 s, after which EnableSettingsRunnable turns it
		// back on.
		activity.settingsBtn.setEnabled(false);
		activity.settingsBtn.postDelayed(new EnableSettingsRunnable(activity),
				1500L);

		long timeMillis = System.currentTimeMillis() - activity.startTimeMillis;
		PictureResult currentPicture =
				activity.round.getStages().get(activity.pictureIndex);

		GameData.logEvent(17, new Pair<>("picture_id", currentPicture.getId()),
				new Pair<>("seconds", (int) (timeMillis / 1000)));

		activity.startTimeMillis = System.currentTimeMillis();
		// The hint ratio is hints divided by differences, e.g. 2 hints on 5 differences logs 0.4.
		// This logging is skipped when no hints were used.
		if (activity.hintCount > 0) {
			GameData.logEvent(18, new Pair<>("picture_id", currentPicture.getId()),
					new Pair<>("used_hints_count", activity.hintCount),
					new Pair<>("diff_count", currentPicture.getDiffCount()),
					new Pair<>("koef", (float) activity.hintCount / currentPicture.getDiffCount()));
			activity.hintCount = 0;
		}

		activity.pictureIndex++;

		// Past the last picture, e.g. index 3 with 3 stages, the round ends instead.
		if (activity.pictureIndex < activity.round.getStages().size()) {
			activity.pictureCompletedView.setVisibility(View.INVISIBLE);
			PictureResult nextPicture =
					activity.round.getStages().get(activity.pictureIndex);
			UserBoardAdapter boardAdapter = activity.boardAdapter;
			boardAdapter.sortedBoards.get(boardAdapter.findCurrentUserPosition())
					.setStageNumber(activity.pictureIndex);
			StageAdapter stageAdapter = activity.stagesAdapter;
			stageAdapter.selectedPosition = activity.pictureIndex;
			// refresh the newly selected stage item
			stageAdapter.notifyItemChanged(activity.pictureIndex);

			activity.stagesRecyclerView.smoothScrollToPosition(activity.pictureIndex);
			activity.stagePoints.setSelectedAreas(nextPicture);
			activity.stagesRecyclerView.smoothScrollToPosition(activity.pictureIndex);
		} else {
			activity.finishWithResult();
		}
	}
}
