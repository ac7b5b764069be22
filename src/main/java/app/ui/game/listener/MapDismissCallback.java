/*
 * Refreshes the map HUD whenever the attached dialog closes, then runs an optional follow-up
 * action.
 */
package app.ui.game.listener;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class MapDismissCallback implements
		DialogInterface.OnDismissListener {
	public final MapActivityV2 activity;
	public final Runnable afterDismiss;

	public MapDismissCallback(
			MapActivityV2 activity,
			Runnable afterDismiss) {
		this.activity = activity;
		this.afterDismiss = afterDismiss;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.refreshHud();
		// A null follow-up is allowed; the HUD is still refreshed first.
		if (afterDismiss != null) {
			afterDismiss.run();
		}
	}
}
