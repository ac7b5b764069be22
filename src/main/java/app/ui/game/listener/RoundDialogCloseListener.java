/*
 * When the round dialog is dismissed, sets the activity's roundDialog field to null, so the
 * activity no longer holds the closed dialog.
 */
package app.ui.game.listener;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class RoundDialogCloseListener implements DialogInterface.OnDismissListener {
    public final MapActivityV2 activity;

    public RoundDialogCloseListener(MapActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.roundDialog = null;
    }
}
