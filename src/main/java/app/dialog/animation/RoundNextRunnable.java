/*
 * Runs after a player has been marked as lost, and branches on whether that player is the local
 * user according to ResultUtils. For the local user, it shows the lose dialog with the round
 * results on the map activity, when a listener is set, and closes the round dialog. Otherwise, it
 * slides each avatar's score panel up by the panel's own height and, 2 seconds later, hands
 * control to RoundFinishRunnable.
 */
package app.dialog.animation;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.dialog.DialogLoose;
import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.view.PlayerAvatarView;

import app.ui.game.listener.LooseDialogListener;
import app.ui.game.listener.RoundDialogListener;
import app.ui.game.listener.LooseDialogDismissListener;
import app.util.ResultUtils;

import java.util.ArrayList;

public final class RoundNextRunnable implements Runnable {

    public final DialogRound dialog;

    public RoundNextRunnable(DialogRound dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (ResultUtils.isCurrentUser(dialog.currentUser)) {
            if (dialog.listener != null) {
                // The listener must be a RoundDialogListener. Any other type throws
                // ClassCastException.
                RoundDialogListener listener = (RoundDialogListener) dialog.listener;
                MapActivityV2 activity = listener.activity;
                ArrayList results = new ArrayList<>(listener.activity.roundResults.values());
                activity.looseDialog = new DialogLoose(
                        activity,
                        results,
                        new LooseDialogListener(listener.activity));
                // The dismiss listener is attached before show so that the lose dialog's dismissal
                // is always handled.
                listener.activity.looseDialog.setOnDismissListener(new LooseDialogDismissListener(listener));
                listener.activity.looseDialog.show();
            }
            // The round dialog closes whether or not a lose dialog was shown.
            dialog.dismiss();
        } else {
            for (PlayerAvatarView view : dialog.playerAvatarViews) {
                // Each panel moves by minus its own height, so a 48 px panel goes from 0 to -48.
                // The height is read now and must already be laid out.
                ObjectAnimator scoreAnimator = ObjectAnimator.ofFloat(
                        view.scoreRoot, "translationY",
                        0f, -view.scoreRoot.getHeight());
                // The slide runs from 600 to 900 ms, well before RoundFinishRunnable runs at 2000
                // ms.
                scoreAnimator.setStartDelay(600);
                scoreAnimator.setDuration(300);
                scoreAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                scoreAnimator.start();
            }
            dialog.roundsRoot.postDelayed(new RoundFinishRunnable(dialog), 2000);
        }
    }
}
