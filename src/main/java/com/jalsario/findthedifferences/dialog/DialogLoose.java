/*
 * Non-cancelable dialog shown after a lost level. The constructor loads the player's avatar with
 * Picasso, from a URL or a built-in resource depending on the avatar-used flag. It shows the
 * player's name and the sum of totalScore over the given results. It fades the layout's own dim
 * view in over 250 ms while the root scales from 0 to 1 with overshoot over 500 ms. Play forwards
 * to the listener's activity to start the next level; close only dismisses.
 */
package com.jalsario.findthedifferences.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.game.listener.LooseDialogListener;
import app.dialog.animation.BaseDialog;
import app.util.UserProfile;
import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.janes.journey.differences.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DialogLoose extends BaseDialog {

    @Nullable
    public LooseListener listener;

    @BindView(R.id.dialogRoot)
    public ViewGroup dialogRoot;

    @BindView(R.id.dim)
    public View dim;

    @BindView(R.id.playerAvatar)
    public ImageView playerAvatar;

    @BindView(R.id.playerName)
    public TextView playerName;

    @BindView(R.id.playerScoreText)
    public TextView playerScoreText;


    public DialogLoose(@NonNull Context context, @NonNull List<UserGameResult> userResults,
                       @Nullable LooseListener listener) {
        super(context);

        setCancelable(false);
        this.listener = listener;

        // A transparent window background leaves only the layout's own views, including the
        // animated dim, visible; isDimmed returns false to match.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (UserProfile.isAvatarUsed()) {
            Picasso.get().load(UserProfile.getAvatarUrl())
                    .placeholder(R.drawable.ic_player_placeholder)
                    .into(playerAvatar, null);

        } else {
            Picasso.get().load(UserProfile.getAvatarResId())
                    .placeholder(R.drawable.ic_player_placeholder)
                    .into(playerAvatar, null);
        }

        playerName.setText(UserProfile.getOrCreateUserName());

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(dim, "alpha", 0f, 1f);
        alphaAnimator.setDuration(250);
        alphaAnimator.start();

        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(
                ObjectAnimator.ofFloat(dialogRoot, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(dialogRoot, "scaleY", 0f, 1f));
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(500);
        animation.start();

        int totalScore = 0;
        // An empty list gives 0; results of 120 and 80 show "200".
        for (UserGameResult result : userResults) {
            totalScore += result.getTotalScore();
        }

        playerScoreText.setText(String.valueOf(totalScore));

        // Counted on every showing of this dialog, as DialogWin counts "stats_win_count".
        App.instance.storage.edit().putInt("stats_loose_count", App.instance.storage.getInt("stats_loose_count", 0) + 1).apply();
    }

    @OnClick
    public void onPlayClick() {
        if (listener != null) {
            ((LooseDialogListener) listener).activity.playNextLevel();
        }
        dismiss();
    }

    @OnClick
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Dropping the listener on detach means a click arriving after the window is gone cannot
        // reach the activity.
        listener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loose;
    }

    @Override
    public boolean isDimmed() {
        return false;
    }

    public interface LooseListener {
    }
}
