package app.dialog.animation;

import app.util.CountDownTimer;

public class RoundTimer extends CountDownTimer {

    public final RoundStartAnimListener owner;

    public RoundTimer(RoundStartAnimListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = listener;
    }
}
