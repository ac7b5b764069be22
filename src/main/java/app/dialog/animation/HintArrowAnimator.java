/*
 * Starts the endless bobbing of the hint arrow in the not-enough-stars dialog. The animator is
 * stored on the dialog so it can be reached later.
 */
package app.dialog.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.jalsario.findthedifferences.dialog.DialogNotEnoughStars;

public final class HintArrowAnimator implements Runnable {
    public final DialogNotEnoughStars dialog;

    public HintArrowAnimator(DialogNotEnoughStars dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The arrow rises by half the play button's width, so a 200 px button moves it from 0 to
        // -100 px. If this runs before layout, the width is 0 and the arrow does not move.
        dialog.hintAnimator = ObjectAnimator.ofFloat(dialog.dialogHintArrow, "translationY", 0, -dialog.playBtn.getWidth() / 2f);
        dialog.hintAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        dialog.hintAnimator.setDuration(700);
        // Infinite repeats that reverse each time move the arrow up and back down, 700 ms each
        // way, until dialog.hintAnimator is cancelled.
        dialog.hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dialog.hintAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        dialog.hintAnimator.start();
    }
}
