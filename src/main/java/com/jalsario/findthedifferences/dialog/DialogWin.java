/*
 * Shows the level-won dialog. It fills in the player's avatar and name, animates in, shows up to
 * nine stage thumbnails and turns the summed score into one to three stars. The stored star record
 * only rises, and a rise also adds the score to the total and weekly points and pays coins. The
 * first finish of a level records it as the last finished level and logs an event. The play button
 * hands off to the listener's activity, and the listener is dropped once the dialog is detached.
 */
package com.jalsario.findthedifferences.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.findthedifferences.model.Level;
import com.jalsario.findthedifferences.model.Round;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.janes.journey.differences.R;

import app.ui.game.listener.WinDialogListener;
import app.dialog.animation.BaseDialog;
import app.util.GameData;
import app.util.GameHelper;
import app.util.UserProfile;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class DialogWin extends BaseDialog {
    /**
     * Has no methods, and onPlayClick requires the instance to be a WinDialogListener.
     */
    public interface WinActionListener {

    }

    @BindView(R.id.dialogRoot) public ViewGroup dialogRoot;
    @BindView(R.id.dim) public View dim;
    @BindView(R.id.playerScoreText) public TextView playerScoreText;
    @BindView(R.id.playerName) public TextView playerName;
    @BindView(R.id.playerAvatar) public ImageView playerAvatar;

    /**
     * Nine slots; the same index in winFrames and winPictures refers to the same slot.
     */
    @BindViews({ R.id.winFrame1, R.id.winFrame2, R.id.winFrame3,
            R.id.winFrame4, R.id.winFrame5, R.id.winFrame6,
            R.id.winFrame7, R.id.winFrame8, R.id.winFrame9 })
    public List<ViewGroup> winFrames;

    @BindViews({ R.id.winImage1, R.id.winImage2, R.id.winImage3,
                R.id.winImage4, R.id.winImage5, R.id.winImage6,
                R.id.winImage7, R.id.winImage8, R.id.winImage9
    })
    public List<ImageView> winPictures;

    public WinActionListener listener;

    /**
     * userResults give the gained score; level gives the stage URLs, the rounds for the maximum
     * score and its number for the storage keys.
     */
    public DialogWin(Context context, Level level,
                     List<UserGameResult> userResults,
                     WinActionListener listener) {
        super(context);
        setCancelable(false);
        this.listener = listener;

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Both sources show the same placeholder until Picasso has finished loading.
        if (UserProfile.isAvatarUsed()) {
            RequestCreator request = Picasso.get().load(UserProfile.getAvatarUrl());
            request.placeholder(R.drawable.ic_player_placeholder);
            request.into(playerAvatar, null);
        } else {
            RequestCreator request = Picasso.get().load(UserProfile.getAvatarResId());
            request.placeholder(R.drawable.ic_player_placeholder);
            request.into(playerAvatar, null);
        }
        playerName.setText(UserProfile.getOrCreateUserName());

        // The dim layer fades in over 250 ms while dialogRoot pops from scale 0 to 1 over 500 ms
        // with overshoot.
        ObjectAnimator dimAnimate = ObjectAnimator.ofFloat(dim, "alpha", 0, 1);
        dimAnimate.setDuration(250);
        dimAnimate.start();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(dialogRoot, "scaleX", 0, 1),
                ObjectAnimator.ofFloat(dialogRoot, "scaleY", 0, 1)
        );
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();

        List<String> stageUrls = level.getStageUrls();

        // Slot i shows stage URL i, and slots past the URL count are hidden. Example: 4 URLs load
        // slots 0 to 3 and hide slots 4 to 8; any URLs after the ninth are not shown.
        for (int i = 0; i < winPictures.size(); i++) {
            if (i < stageUrls.size()) {
                Picasso.get()
                        .load(stageUrls.get(i))
                        .into(winPictures.get(i), null);
            } else {
                winFrames.get(i).setVisibility(View.GONE);
            }
        }

        // Maximum reachable score of the level
        int totalScore = 0;
        // Each stage adds twice its difference count plus 5, and 35 is added once at the end.
        // Example: one round with two stages of 5 differences gives 15 + 15 = 30, so the total is
        // 65.
        for (Round round : level.getRounds()) {
            int roundScore = 0;
            for (PictureResult result : round.getStages()) {
                roundScore += result.getDiffCount() * 1;
                roundScore += result.getDiffCount() * 1;
                roundScore += 5;
            }
            totalScore += roundScore;
        }
        totalScore += 35;

        int gainedScore = 0;
        for (UserGameResult result: userResults) {
            gainedScore += result.getTotalScore();
        }

        playerScoreText.setText(String.valueOf(gainedScore));

        int levelNumber = level.getLevelNumber();
        // Starts at 1, so every win earns at least one star. With a totalScore of 65, a gained
        // score of 53 or more gives 3 stars and 40 to 52 gives 2.
        int stars = 1;

        // Returns 0 when the level was never finished, which also selects the first-finish branch
        // below.
        int currentStars = App.instance.storage.getInt("finished_level_stars_" + levelNumber, 0);

        // 3 stars from 81% of the maximum score, 2 stars from 61%
        if (gainedScore >= (totalScore * 0.81f)) {
            stars = 3;
        } else if (gainedScore >= (totalScore * 0.61f)) {
            stars = 2;
        }

        // Points and coins are paid only when the stars beat the stored count, so a replay at the
        // same or a lower star count pays nothing.
        if (currentStars < stars) {
            App.instance.storage
                    .edit()
                    .putInt("finished_level_stars_" + levelNumber, stars)
                    .apply();

            int points = App.instance.storage.getInt("user_points", 0);
            points += gainedScore;
            App.instance.storage
                    .edit()
                    .putInt("user_points", points)
                    .apply();

            int weeklyPoints = App.instance.storage.getInt("user_weekly_points", 0);
            weeklyPoints += gainedScore;
            App.instance.storage
                    .edit()
                    .putInt("user_weekly_points", weeklyPoints)
                    .apply();

            // Integer division: 57 points pay 5 coins, and anything under 10 pays none.
            GameHelper.addCoins(gainedScore / 10, true);
        }

        // Compares with the count read before the write above, so it runs only on the first
        // finish.
        if (currentStars == 0) {
            App.instance.storage
                    .edit()
                    .putInt("last_finished_level_v2", levelNumber)
                    .apply();

            GameData.logEvent(6,
                    Pair.create("levelNumber", String.valueOf(level.getLevelNumber())));
        }

        // Counted on every win, whether or not the stars improved.
        int winCount = App.instance.storage.getInt("stats_win_count", 0);
        winCount++;
        App.instance.storage
                .edit()
                .putInt("stats_win_count", winCount)
                .apply();

        // Passes this run's stars, which can be lower than the stored record.
        GameHelper.setLevelStars(stars);
    }

    @OnClick
    public void onPlayClick() {
        // listener must be a WinDialogListener, whose activity starts the next level before the
        // dialog closes.
        if (listener != null) {
            ((WinDialogListener) listener).activity.playNextLevel();
        }
        dismiss();
    }

    @OnClick
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        // Dropping the listener makes a play click after detach skip playNextLevel.
        listener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_win;
    }

    @Override
    public boolean isDimmed() {
        return false;
    }
}
