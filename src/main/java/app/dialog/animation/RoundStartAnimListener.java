/*
 * Listener for the round dialog's start animation. When the animation ends, it posts a
 * RoundTimerStart built from this listener on the start timer container, to run one second later.
 */
package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalsario.findthedifferences.dialog.DialogRound;

public class RoundStartAnimListener extends AnimatorListenerAdapter {

    public final DialogRound dialog;

    public RoundStartAnimListener(DialogRound dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dialog.startTimerContainer.postDelayed(new RoundTimerStart(this), 1000L);
    }
}
