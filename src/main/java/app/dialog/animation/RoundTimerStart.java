package app.dialog.animation;

/**
 * Sets the round's seconds left to 4 and starts a 4-second timer that ticks every second.
 */
public final class RoundTimerStart implements Runnable {

    public final RoundStartAnimListener holder;

    public RoundTimerStart(RoundStartAnimListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.dialog.secondsLeft = 4L;
        holder.dialog.timerAnimator = new RoundTimer(holder, 4000L, 1000L);
        holder.dialog.timerAnimator.timer.start();
    }
}
