/*
 * Places the hint arrow just left of and above the play button and starts an endless diagonal
 * bobbing animation on it. Both position and travel distance come from the button's and arrow's
 * current on-screen sizes, so the views must already be laid out; before layout, getWidth returns
 * 0. Any previous hint animation stored on the activity is cancelled first, so only one set drives
 * the arrow at a time.
 */
package app.ui.game.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.jalsario.findthedifferences.activity.MapActivityV2;

/**
 * Places the hint arrow next to the "play" button and animates it.
 */
public class HintArrowAnimationRunnable implements Runnable {
    public final MapActivityV2 activity;

    public HintArrowAnimationRunnable(MapActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final int[] location = new int[2];
        activity.playBtn.getLocationInWindow(location);
        // The rotation is 130 degrees, applied before the margins are computed; the arrow's width
        // and height used below are its unrotated layout size.
        activity.hintArrow.setRotation(130);
        FrameLayout.LayoutParams arrowLp =
                (FrameLayout.LayoutParams) activity.hintArrow.getLayoutParams();
        // Worked example: button at window (300, 800), arrow 100 x 80, gives leftMargin 200 and
        // topMargin 740, so the arrow's right edge touches the button's left edge. The cast
        // requires the arrow's parent to be a FrameLayout.
        arrowLp.leftMargin = location[0] - activity.hintArrow.getWidth();
        arrowLp.topMargin = (int) (location[1] - activity.hintArrow.getHeight() * 0.75f);
        activity.hintArrow.setLayoutParams(arrowLp);

        if (activity.hintAnimator != null) {
            // Cancel before replacing; otherwise the old infinite set would keep animating the
            // same arrow alongside the new one.
            activity.hintAnimator.cancel();
            activity.hintAnimator = null;
        }

        activity.hintAnimator = new AnimatorSet();
        // Both axes move from 0 to minus half the button width, so for a 120 px button the arrow
        // slides 60 px up and left, then reverses every 700 ms, forever.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(activity.hintArrow, "translationX",
                0, -activity.playBtn.getWidth() / 2f);
        moveX.setInterpolator(new AccelerateDecelerateInterpolator());
        moveX.setDuration(700);
        moveX.setRepeatCount(ObjectAnimator.INFINITE);
        moveX.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator moveY = ObjectAnimator.ofFloat(activity.hintArrow, "translationY",
                0, -activity.playBtn.getWidth() / 2f);
        moveY.setInterpolator(new AccelerateDecelerateInterpolator());
        moveY.setDuration(700);
        moveY.setRepeatCount(ObjectAnimator.INFINITE);
        moveY.setRepeatMode(ObjectAnimator.REVERSE);

        activity.hintAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The arrow becomes visible only when the set actually starts, not when it is
                // positioned.
                activity.hintArrow.setVisibility(View.VISIBLE);
            }
        });
        activity.hintAnimator.playTogether(moveX, moveY);
        activity.hintAnimator.start();
    }
}
