package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogLoose;

/**
 * LooseDialogListener listens for events from the loose dialog.
 */
public final class LooseDialogListener implements DialogLoose.LooseListener {
	/**
	 * Keeps the map activity so loose-dialog events can act on it.
	 */
	public final MapActivityV2 activity;

	public LooseDialogListener(MapActivityV2 activity) {
		this.activity = activity;
	}
}
