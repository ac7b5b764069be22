package app.ui.game.listener;

import android.view.View;

import com.jalsario.findthedifferences.activity.GameActivity;

/**
 * Animation callback that reveals the arrow image once it runs.
 */
public final class ShowArrowCallback implements e.d.a.a.c_2 {
	public final GameActivity activity;

	public ShowArrowCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.arrowImageView.setVisibility(View.VISIBLE);
	}
}
