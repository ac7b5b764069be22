/*
 * Listener on one opponent avatar's slide-in in the round dialog. The start of any slide reveals
 * the players container. The end of the slide for the last avatar in the list schedules a
 * StartTimerRunnable built from this listener, to run one second later.
 */
package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.view.PlayerAvatarView;

import java.util.List;

public class PlayerAvatarAnimListener extends AnimatorListenerAdapter {

    public final DialogRound dialog;
    public final List<PlayerAvatarView> playerAvatarViews;
    public final PlayerAvatarView playerAvatarView;

    public PlayerAvatarAnimListener(DialogRound dialog,
                                    @NonNull List<PlayerAvatarView> playerAvatarViews,
                                    @NonNull PlayerAvatarView playerAvatarView) {
        this.dialog = dialog;
        this.playerAvatarViews = playerAvatarViews;
        this.playerAvatarView = playerAvatarView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Only the final view in the list triggers the post. RoundAvatarsCallback gives later
        // views larger start delays with equal 500 ms durations, so that view finishes last.
        int currentIndex = playerAvatarViews.indexOf(playerAvatarView);
        if (currentIndex == playerAvatarViews.size() - 1) {
            playerAvatarView.postDelayed(new StartTimerRunnable(this), 1000L);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Every avatar's start sets this again; setting VISIBLE a second time has no further
        // effect.
        dialog.playersRoot.setVisibility(View.VISIBLE);
    }
}
