/*
 * Runs an optional action when an animation ends, including after a cancel. The dialog argument is
 * not kept.
 */
package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalsario.findthedifferences.dialog.DialogTaskGift;

public class RunnableEndListener extends AnimatorListenerAdapter {

    public final Runnable action;

    public RunnableEndListener(DialogTaskGift gift, Runnable action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // When the action is null, the listener does nothing.
        if (action != null) {
            action.run();
        }
    }
}
