/*
 * Handles the game's hint button. With at least 10 coins it plays the hint sound, logs an event
 * and asks the current picture's view to reveal a hidden area; with fewer coins it opens the shop.
 */
package app.ui.game.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GameData;
import app.util.GameHelper;
import app.util.SoundManager;

import com.jalsario.findthedifferences.activity.GameActivity;
import com.jalsario.findthedifferences.view.comparisonview.ComparisonView;

public final class HintClickListener implements View.OnClickListener {
	public final GameActivity activity;

	public HintClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.hideSettingsPlate();

		if (GameHelper.getCoins() >= 10) {
			SoundManager.playSound(SoundManager.SoundEffect.HINT);
			GameData.logEvent(7);

			RecyclerView.LayoutManager layoutManager =
					activity.stagesRecyclerView.getLayoutManager();
			// A hint is counted only when the current picture's item is laid out and is a
			// ComparisonView. If that item is off screen or not yet bound, nothing is revealed or
			// counted.
			if (layoutManager != null) {
				View itemView = layoutManager.findViewByPosition(
						activity.pictureIndex);
				if (itemView instanceof ComparisonView) {
					((ComparisonView) itemView).revealHiddenArea();
					activity.hintCount++;
				}
			}
		} else {
			activity.onShopClick();
		}
	}
}
