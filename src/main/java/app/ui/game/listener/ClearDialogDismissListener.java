/*
 * Clears the map activity's shop dialog reference when the dialog this listener is attached to is
 * dismissed, so the activity stops holding it.
 */
package app.ui.game.listener;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class ClearDialogDismissListener implements DialogInterface.OnDismissListener {
	public final MapActivityV2 activity;

	public ClearDialogDismissListener(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.shopDialog = null;
	}
}
