/*
 * Marks the current user's avatar as lost, then posts RoundNextRunnable on the rounds root 2
 * seconds later. The matching avatar is the first whose user id equals dialog.currentUser's id.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.view.PlayerAvatarView;

public final class RoundLooseRunnable implements Runnable {

    public final DialogRound dialog;

    public RoundLooseRunnable(DialogRound dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        for (PlayerAvatarView view : dialog.playerAvatarViews) {
            if (view.getUser() != null && view.getUser().getId().equals(dialog.currentUser.getId())) {
                view.setLoose(true);
                // User ids are treated as unique, so the search stops at the first match.
                break;
            }
        }
        dialog.roundsRoot.postDelayed(new RoundNextRunnable(dialog), 2000);
    }
}
