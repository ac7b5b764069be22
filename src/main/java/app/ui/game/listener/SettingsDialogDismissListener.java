/*
 * When the settings dialog is dismissed, clears the activity's settingsDialog field, so the
 * activity no longer keeps a reference to the closed dialog.
 */
package app.ui.game.listener;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.activity.MapActivityV2;

public final class SettingsDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MapActivityV2 activity;

    public SettingsDialogDismissListener(MapActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.settingsDialog = null;
    }
}
