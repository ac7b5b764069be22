/*
 * Name-input listener tied to a talk dialog. Its body only stores the dialog it was built with.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogInputName;
import com.jalsario.findthedifferences.dialog.DialogTalk;

public final class TalkNameInputListener implements DialogInputName.InputNameListener {

    public final DialogTalk dialog;

    public TalkNameInputListener(DialogTalk dialog) {
        this.dialog = dialog;
    }
}
