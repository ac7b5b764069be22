/*
 * Continue callback for a talk dialog that moves from one conversation action to the next one in
 * the dialog's action list.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogTalk;
import com.jalsario.findthedifferences.model.ConversationAction;

import java.util.List;

public final class ConversationNextAction implements DialogTalk.ContinueCallback {

    public final DialogTalk dialog;

    public final ConversationAction action;

    // shows the action after this one, or closes the dialog after the last one
    public final void showNextAction() {
        // indexOf uses equals and returns the first match, so an action that appears twice always
        // advances from its first position.
        int index = dialog.actions.indexOf(action);
        // With 3 actions, index 1 shows index 2 and index 2 dismisses. An empty list gives -1 >=
        // -1, so it dismisses as well.
        if (index >= dialog.actions.size() - 1) {
            dialog.dismiss();
        } else {
            List<ConversationAction> actions = dialog.actions;
            index++;
            dialog.showAction(actions.get(index));
        }
    }

    public ConversationNextAction(DialogTalk dialog, ConversationAction action) {
        this.dialog = dialog;
        this.action = action;
    }
}
