/*
 * When the profile dialog is dismissed, this clears the activity's reference to it and then
 * updates the displayed profile information.
 */
package app.ui.game.listener;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class MapDismissResetListener implements DialogInterface.OnDismissListener {
	public final MapActivityV2 activity;

	public MapDismissResetListener(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.profileDialog = null;
		activity.updateProfileInfo();
	}
}
