package app.ui.game.listener;

import android.view.View;

import com.jalsario.findthedifferences.activity.GameActivity;

/**
 * Animation callback that removes the exit, sound and music buttons from layout.
 */
public final class HideButtonsCallback implements e.d.a.a.c_2 {
	public final GameActivity activity;

	public HideButtonsCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.exitBtn.setVisibility(View.GONE);
		activity.soundBtn.setVisibility(View.GONE);
		activity.musicBtn.setVisibility(View.GONE);
	}
}
