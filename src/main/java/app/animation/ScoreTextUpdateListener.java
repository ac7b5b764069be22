package app.animation;

import android.animation.ValueAnimator;

/**
 * Counts the avatar's score text up frame by frame.
 */
public final class ScoreTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PlayerAvatarAnimatorAdapter owner;

    public ScoreTextUpdateListener(PlayerAvatarAnimatorAdapter owner) {
        this.owner = owner;
    }

    @Override
   public final void onAnimationUpdate(ValueAnimator it) {
        PlayerAvatarAnimatorAdapter adapter = this.owner;

        // The animator must be built with ofInt, or this cast throws.
        String scoreText = String.valueOf(((Integer) it.getAnimatedValue()).intValue());
        adapter.avatarView.scoreText.setText(scoreText);
    }
}
