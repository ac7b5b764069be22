package app.ui.game.listener;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogWin;

/**
 * WinDialogListener listens for events from the win dialog.
 */
public final class WinDialogListener implements DialogWin.WinActionListener {
	/**
	 * Keeps the map activity so win-dialog events can act on it.
	 */
	public final MapActivityV2 activity;

	public WinDialogListener(MapActivityV2 activity) {
		this.activity = activity;
	}
}
