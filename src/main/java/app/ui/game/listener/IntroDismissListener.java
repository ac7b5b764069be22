/*
 * When the intro dialog closes, this records that the current task's intro was shown and then
 * moves the map on to its next event.
 */
package app.ui.game.listener;

import android.content.DialogInterface;

import app.util.GameHelper;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class IntroDismissListener implements DialogInterface.OnDismissListener {
	public final MapActivityV2 activity;

	public IntroDismissListener(MapActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		GameHelper.setIntroShown(activity.currentTask, true);
		activity.processNextEvent();
	}
}
