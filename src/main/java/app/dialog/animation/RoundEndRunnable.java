package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogRound;

/**
 * Starts the round timer on the dialog held by the listener.
 */
public final class RoundEndRunnable implements Runnable {

    public final PlayerAvatarAnimListener holder;

    public RoundEndRunnable(PlayerAvatarAnimListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        DialogRound.startTimer(holder.dialog);
    }

}
