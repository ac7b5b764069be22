/*
 * Feeds each animated integer into the view's circleRadius, so the completion circle grows or
 * shrinks frame by frame.
 */
package app.animation;

import android.animation.ValueAnimator;

import com.jalsario.findthedifferences.view.PictureCompleteView;

public final class PictureCompleteRadiusListener implements ValueAnimator.AnimatorUpdateListener {

    public final PictureCompleteView view;

    public PictureCompleteRadiusListener(PictureCompleteView view) {
        this.view = view;
    }

    @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
        view.circleRadius = (Integer) animator.getAnimatedValue();
        // The field write alone changes nothing on screen; postInvalidate queues a redraw that
        // paints the new radius.
        view.postInvalidate();
    }
}
