package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogRound;

/**
 * RoundDialogListener listens for events from the round dialog.
 */
public class RoundDialogListener implements DialogRound.RoundListener {
	/**
	 * Keeps the map activity for round-dialog events and for the dismiss listeners built from it.
	 */
	public final MapActivityV2 activity;

	public RoundDialogListener(MapActivityV2 activity) {
		this.activity = activity;
	}
}
