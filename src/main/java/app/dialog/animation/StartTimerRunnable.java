/*
 * Starts the round timer, through DialogRound.startTimer, for the dialog held by the given
 * PlayerAvatarAnimListener.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogRound;

public final class StartTimerRunnable implements Runnable {

    public final PlayerAvatarAnimListener holder;

    public StartTimerRunnable(PlayerAvatarAnimListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        DialogRound.startTimer(holder.dialog);
    }

}
