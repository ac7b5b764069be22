/*
 * When the stars tutorial dialog is dismissed, sets the activity's starsTutorialDialog to null, so
 * the activity does not keep the closed dialog.
 */
package app.ui.game.listener;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class StarsTutorialDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MapActivityV2 activity;

    public StarsTutorialDialogDismissListener(MapActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.starsTutorialDialog = null;
    }
}
