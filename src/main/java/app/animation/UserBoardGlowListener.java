/*
 * Fades the loss glow by copying each animated float onto the board's glow image alpha.
 */
package app.animation;

import android.animation.ValueAnimator;

import com.jalsario.findthedifferences.view.UserBoard;

public final class UserBoardGlowListener implements ValueAnimator.AnimatorUpdateListener {

    public final UserBoard board;

    public UserBoardGlowListener(UserBoard board) {
        this.board = board;
    }

    @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
        float alpha = (Float) animator.getAnimatedValue();
        // Alpha runs from 0 (transparent) to 1 (opaque).
        board.looseGlowImageView.setAlpha(alpha);
    }
}
