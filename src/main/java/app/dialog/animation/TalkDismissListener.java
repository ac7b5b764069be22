/*
 * Dismiss listener that clears the talk dialog's reference to its name-input dialog when a dialog
 * closes. The field stays null until something assigns it again.
 */
package app.dialog.animation;

import android.content.DialogInterface;

import com.jalsario.findthedifferences.dialog.DialogTalk;

public final class TalkDismissListener implements DialogInterface.OnDismissListener {

    public final DialogTalk dialog;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.inputNameDialog = null;
    }

    public TalkDismissListener(DialogTalk dialog) {
        this.dialog = dialog;
    }
}
