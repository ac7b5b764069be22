/*
 * Shows the avatar's counting score by writing each animated integer into the owner's avatar
 * scoreText.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class ScoreTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PlayerAvatarAnimatorAdapter owner;

    public ScoreTextUpdateListener(PlayerAvatarAnimatorAdapter owner) {
        this.owner = owner;
    }

    @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator comes from ofInt, so the value is an Integer.
        String scoreText = String.valueOf(((Integer) animator.getAnimatedValue()).intValue());
        owner.avatarView.scoreText.setText(scoreText);
    }
}
