package app.ui.game.listener;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.activity.MapActivityV2;

/**
 * Clears the activity's round dialog reference on dismiss, so a later round dialog can be shown.
 */
public final class RoundDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MapActivityV2 activity;

    public RoundDialogDismissListener(MapActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.roundDialog = null;
    }
}
