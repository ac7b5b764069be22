/*
 * Reacts to the avatar's animation: at start it reveals the score area, and at end it starts a
 * count-up of the total score.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.jalsario.findthedifferences.view.PlayerAvatarView;

public class PlayerAvatarAnimatorAdapter extends AnimatorListenerAdapter {

    public final PlayerAvatarView avatarView;

    public PlayerAvatarAnimatorAdapter(PlayerAvatarView avatarView) {

        this.avatarView = avatarView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Counts from 0 to the total in 800 ms; a total of 400 shows values climbing to 400
        // through ScoreTextUpdateListener.
        ValueAnimator anim = ValueAnimator.ofInt(0, avatarView.gameResult.getTotalScore());
        anim.setDuration(800);
        anim.addUpdateListener(new ScoreTextUpdateListener(this));
        anim.start();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);

        // Shown at start so the count-up has a visible target.
        this.avatarView.scoreRoot.setVisibility(View.VISIBLE);
    }
}
