/*
 * Drives the check sign's pop-in by copying each animated float onto the view's checkSign, scaling
 * X and Y together.
 */
package app.animation;

import android.animation.ValueAnimator;

import com.jalsario.findthedifferences.view.PictureCompleteView;

public final class CheckSignScaleListener implements ValueAnimator.AnimatorUpdateListener {

    public final PictureCompleteView view;

    public CheckSignScaleListener(PictureCompleteView view) {
        this.view = view;
    }

    @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
        float scale = (Float) animator.getAnimatedValue();
        // Setting both axes from one value keeps the sign's proportions while it grows or shrinks.
        view.checkSign.setScaleX(scale);
        view.checkSign.setScaleY(scale);
    }
}
