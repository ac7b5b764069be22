/*
 * Passes the dismissal of whatever dialog it is attached to on to the profile dialog's
 * onDismissed.
 */
package app.dialog.animation;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.dialog.DialogProfile;

public final class ProfileDismissListener implements DialogInterface.OnDismissListener {

    public final DialogProfile dialog;

    public ProfileDismissListener(DialogProfile dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The parameter shadows the field, so the held dialog is reached through this.
        this.dialog.onDismissed();
    }
}
