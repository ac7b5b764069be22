/*
 * When the penalty dialog closes, this clears the map activity's reference to it and refreshes the
 * HUD.
 */
package app.ui.game.listener;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class PenaltyDialogDismissListener implements DialogInterface.OnDismissListener {
	public final MapActivityV2 activity;

	public PenaltyDialogDismissListener(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.penaltyDialog = null;
		activity.refreshHud();
	}
}
