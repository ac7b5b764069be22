/*
 * When the win dialog closes, this drops the map activity's reference to it and refreshes the HUD,
 * reaching the activity through the held round dialog listener.
 */
package app.ui.game.listener;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class WinDialogDismissListener implements DialogInterface.OnDismissListener {
	public final RoundDialogListener holder;

	public WinDialogDismissListener(RoundDialogListener holder) {
		this.holder = holder;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		MapActivityV2 activity = holder.activity;
		activity.winDialog = null;
		activity.refreshHud();
	}
}
