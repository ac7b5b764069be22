/*
 * Decides after a round whether the multiplayer match goes on. It counts visible avatars whose
 * player has not lost. If more than one remains and another round index is available, it advances
 * the shared round counter and requests the next round's pictures, whose callback continues the
 * dialog. Otherwise it shows the win dialog on the map activity, when a listener is set, and
 * closes the round dialog.
 */
package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.findthedifferences.api.DtoRound;
import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.dialog.DialogWin;
import com.jalsario.findthedifferences.model.Level;
import com.jalsario.findthedifferences.view.PlayerAvatarView;

import app.ui.game.listener.WinDialogDismissListener;
import app.ui.game.listener.RoundDialogListener;
import app.ui.game.listener.WinDialogListener;

import java.util.ArrayList;

public final class RoundFinishRunnable implements Runnable {

    public final DialogRound dialog;

    public RoundFinishRunnable(DialogRound dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int activePlayers = 0;
        for (PlayerAvatarView v : dialog.playerAvatarViews) {
            // An avatar with no user counts as active as long as it is visible.
            boolean isLoose = v.user != null && v.user.isLoose();
            if (!isLoose && v.getVisibility() == View.VISIBLE) {
                activePlayers++;
            }
        }
        // With currentRound at 2 and lastUserIndex at 4, 3 < 4 holds, so another round is fetched.
        // At currentRound 3, 4 < 4 fails and the match ends. A single remaining player also ends
        // it.
        if (activePlayers > 1 && dialog.currentRound[0].intValue() + 1 < dialog.lastUserIndex) {
            // The counter lives in a one-element array on the dialog, so the increment is seen by
            // everyone holding that array.
            dialog.currentRound[0]++;
            App.instance.getApiService().fetchRound(new DtoRound(dialog.level.getLevelNumber()))
                    .enqueue(new RoundPicturesCallback(dialog));
        } else {
            if (dialog.listener != null) {
                // The listener must be a RoundDialogListener. Any other type throws
                // ClassCastException.
                RoundDialogListener listener = (RoundDialogListener) dialog.listener;
                MapActivityV2 activity = listener.activity;
                Level level = activity.level;
                // The results are copied into a new list, which the win dialog receives instead of
                // the map's live values.
                ArrayList results = new ArrayList<>(listener.activity.roundResults.values());
                activity.winDialog = new DialogWin(
                        activity,
                        level,
                        results,
                        new WinDialogListener(listener.activity));
                // The dismiss listener is attached before show, so no dismissal can be missed.
                listener.activity.winDialog.setOnDismissListener(new WinDialogDismissListener(listener));
                listener.activity.winDialog.show();
            }
            // The round dialog is dismissed whether or not a win dialog was shown.
            dialog.dismiss();
        }

    }
}
