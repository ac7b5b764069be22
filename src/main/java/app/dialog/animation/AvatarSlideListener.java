/*
 * Chains a second animation onto an avatar's slide-in in the round dialog. When the slide ends and
 * the avatar has a game result, the avatar's score panel drops in from above. When the slide
 * starts, the dialog's players container is made visible, so the avatars can be seen while they
 * move.
 */
package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.view.PlayerAvatarView;

import app.animation.PlayerAvatarAnimatorAdapter;

public class AvatarSlideListener extends AnimatorListenerAdapter {

    public final DialogRound dialog;
    public final PlayerAvatarView playerAvatarView;

    public AvatarSlideListener(DialogRound dialog, PlayerAvatarView playerAvatarView) {
        this.dialog = dialog;
        this.playerAvatarView = playerAvatarView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (playerAvatarView.gameResult != null) {
            // The score panel is placed one full height above its laid-out spot (a height of 120
            // gives translationY -120). The animator below starts from that value and brings it
            // back to 0 over 300 ms.
            playerAvatarView.scoreRoot.setTranslationY(-playerAvatarView.scoreRoot.getHeight());

            ObjectAnimator anim = ObjectAnimator.ofFloat(playerAvatarView.scoreRoot,
                    "translationY", playerAvatarView.scoreRoot.getTranslationY(), 0);
            anim.setDuration(300L);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addListener(new PlayerAvatarAnimatorAdapter(playerAvatarView));
            anim.start();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        dialog.playersRoot.setVisibility(View.VISIBLE);
    }
}
