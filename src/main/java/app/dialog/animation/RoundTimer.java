/*
 * Subclass of the utility RoundTimer that also keeps the RoundStartAnimListener it was made for.
 * The duration and tick interval are passed through unchanged.
 */
package app.dialog.animation;

public class RoundTimer extends app.util.RoundTimer {

    public final RoundStartAnimListener owner;

    public RoundTimer(RoundStartAnimListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = listener;
    }
}
