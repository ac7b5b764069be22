/*
 * Shows the round intro dialog for a level. It pops in over a transparent window. When the result
 * list is null, it asks the API for the round and hands this dialog to RoundAvatarsCallback.
 * Otherwise it marks completed rounds, fills the round stats, binds up to four opponent avatars to
 * their results, pops them in one after another, and after four seconds runs RoundLooseRunnable.
 * startTimer later scales in the start countdown box and passes its animation events to
 * RoundStartAnimListener, while the one-element currentRound array holds the round index that the
 * marker, stats and avatar code read.
 */
package com.jalsario.findthedifferences.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.api.DtoRound;
import com.jalsario.findthedifferences.model.Level;
import com.jalsario.findthedifferences.model.User;
import com.jalsario.findthedifferences.model.UserGameResult;
import com.jalsario.findthedifferences.view.PlayerAvatarView;
import com.jalsario.janes.journey.differences.R;

import app.dialog.animation.AvatarSlideListener;
import app.dialog.animation.BaseDialog;
import app.dialog.animation.RoundAvatarsCallback;
import app.dialog.animation.RoundLooseRunnable;
import app.dialog.animation.RoundStartAnimListener;
import app.util.ResultUtils;
import app.util.RoundTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DialogRound extends BaseDialog {
    /**
     * Declares no methods; the dialog only stores the given instance and drops it on detach.
     */
    public interface RoundListener {
    }

    public final Level level;
    public final User currentUser;
    public RoundListener listener;
    public Activity activity;
    /**
     * One-element array whose entry 0 is the zero-based round index; the array is stored as
     * passed, not copied, so a change made through it by its other holders is seen here.
     */
    public Integer[] currentRound;
    /**
     * Index of the level's last opponent at its start. It is also used as the number of round
     * markers shown, so 4 opponents give 3 markers.
     */
    public final int lastUserIndex;

    @BindViews({R.id.playerInfoView1, R.id.playerInfoView2, R.id.playerInfoView3,R.id.playerInfoView4}) public List<PlayerAvatarView> playerAvatarViews;
    @BindView(R.id.dim) public View dim;
    @BindView(R.id.dialogRoot) public ViewGroup dialogRoot;
    @BindView(R.id.titleText) public TextView titleText;
    @BindView(R.id.roundsRoot) public LinearLayout roundsRoot;
    @BindView(R.id.roundStatsRoot) public ViewGroup roundStatsRoot;
    @BindView(R.id.usersCount) public TextView usersCount;
    @BindView(R.id.diffCount) public TextView diffCount;
    @BindView(R.id.imagesCount) public TextView imagesCount;
    @BindView(R.id.startRoundNumberText) public TextView startRoundNumberText;
    @BindView(R.id.startDialogTimerText) public TextView startDialogTimerText;
    @BindView(R.id.closeBtn) public View closeBtn;
    @BindView(R.id.space1) public Space space1;
    @BindView(R.id.space2) public Space space2;
    @BindView(R.id.space3) public Space space3;
    @BindView(R.id.startTimerContainer) public ViewGroup startTimerContainer;
    @BindView(R.id.playersRoot) public ViewGroup playersRoot;

    /**
     * Countdown in progress, if any; onDetachedFromWindow cancels its timer and clears the field.
     */
    public RoundTimer timerAnimator;
    /**
     * Seconds left on the start countdown, which RoundTimer counts down; set to 4 on detach.
     */
    public long secondsLeft;

    /**
     * Returns false because the dialog fades in its own dim view in the constructor.
     */
    @Override
    public boolean isDimmed() {
        return false;
    }

    /**
     * Builds and starts the dialog at once. The bound views are used right after super(context),
     * so they must already be bound when it returns. context must be an Activity, or the cast
     * below throws ClassCastException.
     */
    public DialogRound(final Context context,
                       final Level level,
                       final Integer[] currentRound,
                       final User currentUser,
                       List<UserGameResult> userGameResults,
                       RoundListener listener) {
        super(context);
        // Back press and outside touches can't close it; only the close button dismisses.
        this.setCancelable(false);
        activity = (Activity) context;

        this.currentRound = currentRound;
        this.currentUser = currentUser;

        this.listener = listener;

        // Transparent window background, so only the layout's own panel and dim view are visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.level = level;
        // An empty opponent list makes this -1, and then no round markers are shown.
        // The users lost before this round (one a round) have left the level's list: they count.
        this.lastUserIndex = level.getOpponents().size() - 1 + currentRound[0];
        this.titleText.setText(context.getString(R.string.text_level_number, level.getLevelNumber()));

        // The dim fades in over 250 ms while the panel scales up from nothing over 500 ms with an
        // overshoot.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dim, "alpha", 0, 1);
        alpha.setDuration(250);
        alpha.start();

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(ObjectAnimator.ofFloat(dialogRoot, "scaleX", 0, 1),
                             ObjectAnimator.ofFloat(dialogRoot, "scaleY", 0, 1));

        animSet.setInterpolator(new OvershootInterpolator());
        animSet.setDuration(500);
        animSet.start();

        // A null list means the round is not known yet: the else branch fetches it, and this
        // branch runs the full intro.
        if (userGameResults != null) {
            updateRoundMarkers(lastUserIndex);
            updateRoundInfo();

            List<User> opponents = level.getOpponents();
            List<PlayerAvatarView> avatarToAnimate = new ArrayList<>();
            List<User> usersCopy = new ArrayList<>(opponents);
            // First pass: slot i gets opponent i without a result, and slots past the last
            // opponent are hidden. With 2 opponents, slots 2 and 3 become GONE.
            for (int i = 0; i < playerAvatarViews.size(); i++) {
                if (usersCopy.size() > 0) {
                    User user = usersCopy.remove(0);
                    playerAvatarViews.get(i).bindPlayer(user, ResultUtils.isCurrentUser(user), null);
                } else {
                    playerAvatarViews.get(i).setVisibility(View.GONE);
                }
            }

            int userIndex = 0;
            // Second pass: rebinds the same opponents with their results and queues them for the
            // pop-in animation. userIndex advances with every slot, as the first pass bound them.
            for (int i = 0; i < playerAvatarViews.size(); i++) {
                PlayerAvatarView playerAvatarView = playerAvatarViews.get(i);
                // Avatars already showing a lost player keep their state; userIndex still moves past their user
                User boundUser = playerAvatarView.user;
                if (boundUser != null && boundUser.isLoose()) {
                    userIndex++;
                    continue;
                }

                if (userIndex < opponents.size()) {
                    User user = opponents.get(userIndex);
                    UserGameResult userGameResult = null;
                    // There is no break, so if two results share the user's id the last one wins;
                    // with no match the result stays null.
                    for (UserGameResult result : userGameResults) {
                        if (result.getUser().getId().equals(user.getId())) {
                            userGameResult = result;
                        }
                    }
                    playerAvatarView.bindPlayer(user, ResultUtils.isCurrentUser(user), userGameResult);
                    // Start at zero scale so the staggered animation below pops the avatar in.
                    playerAvatarView.setScaleX(0);
                    playerAvatarView.setScaleY(0);

                    avatarToAnimate.add(playerAvatarView);
                } else {
                    if (this.currentRound[0] == 0) {
                        playerAvatarView.setVisibility(View.GONE);
                    }
                }

                userIndex++;
            }

            // Each spacer follows the avatar slot with its number (space1 with slot 1, and so on),
            // and slot 0 has none. With 2 opponents, space2 and space3 are hidden and space1
            // stays.
            if (playerAvatarViews.get(3).getVisibility() == View.GONE) {
                space3.setVisibility(View.GONE);
            } else {
                space3.setVisibility(View.VISIBLE);
            }

            if (playerAvatarViews.get(2).getVisibility() == View.GONE) {
                space2.setVisibility(View.GONE);
            } else {
                space2.setVisibility(View.VISIBLE);
            }

            if (playerAvatarViews.get(1).getVisibility() == View.GONE) {
                space1.setVisibility(View.GONE);
            } else {
                space1.setVisibility(View.VISIBLE);
            }

            // Each avatar starts 300 ms after the one before and runs for 500 ms: four avatars
            // start at 0, 300, 600 and 900 ms, and the last ends near 1400 ms.
            long delay = 0L;
            for (PlayerAvatarView playerAvatarView : avatarToAnimate) {
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(playerAvatarView, "scaleX", 0, 1);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(playerAvatarView, "scaleY", 0, 1);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(new OvershootInterpolator());
                animatorSet.setDuration(500);
                animatorSet.setStartDelay(delay);
                animatorSet.addListener(new AvatarSlideListener(this, playerAvatarView));
                animatorSet.playTogether(animatorX, animatorY);
                animatorSet.start();

                delay += 300L;
            }

            // Runs RoundLooseRunnable 4 s after setup on roundsRoot's handler, well after the last
            // pop-in has ended.
            roundsRoot.postDelayed(new RoundLooseRunnable(this), 4000);
        } else {
            // Without results, the round comes from the API, and RoundAvatarsCallback receives
            // this dialog to act on.
            App.instance.getApiService().fetchRound(new DtoRound(level.getLevelNumber())).enqueue(new RoundAvatarsCallback(this));
        }
    }

    /**
     * Static, so the dialog is passed in explicitly. The box is set to zero scale before it is
     * made visible, so it never appears at full size ahead of the 500 ms pop-in.
     * RoundStartAnimListener receives that animation's events.
     */
    public static void startTimer(final DialogRound dialogRound) {
        dialogRound.startTimerContainer.setScaleX(0);
        dialogRound.startTimerContainer.setScaleY(0);
        // Formats 4 as 04 with the default locale's digits; this matches the 4 that
        // onDetachedFromWindow puts back into secondsLeft.
        dialogRound.startDialogTimerText.setText(
                String.format(
                        Locale.getDefault(),
                        "0%d",
                        4)

        );
        dialogRound.startTimerContainer.setVisibility(View.VISIBLE);
        ObjectAnimator animX = ObjectAnimator.ofFloat(dialogRound.startTimerContainer, "scaleX", 0, 1);
        ObjectAnimator animY = ObjectAnimator.ofFloat(dialogRound.startTimerContainer, "scaleY", 0, 1);

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(500);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(animX, animY);
        animSet.addListener(new RoundStartAnimListener(dialogRound));
        animSet.start();
    }

    /**
     * Shows the first markerCount markers and hides the rest. Markers with an index below the
     * current round are drawn as completed. For example, with round 1 and 3 markers, marker 0 is
     * completed and markers 1 and 2 are next.
     */
    public final void updateRoundMarkers(int markerCount) {
        // Every child of roundsRoot must be a TextView, or the cast throws. A markerCount of 0 or
        // less hides them all.
        for (int i = 0; i < roundsRoot.getChildCount(); i++) {
            TextView roundView = (TextView) roundsRoot.getChildAt(i);
            if (i < markerCount) {
                roundView.setVisibility(View.VISIBLE);
                if (i < currentRound[0]) {
                    roundView.setBackgroundResource(R.drawable.dialog_completed_level_number_place);
                } else {
                    roundView.setBackgroundResource(R.drawable.dialog_next_level_number_place);
                }
            } else {
                roundView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the stats for the round at currentRound[0]: the opponent count, the difference count
     * of its first stage, its number of stages and its one-based number. The index must be valid
     * in level.getRounds() and that round needs at least one stage, or get throws
     * IndexOutOfBoundsException. For round index 0 the number text is 1.
     */
    public final void updateRoundInfo() {
        usersCount.setText(String.valueOf(level.getOpponents().size()));
        diffCount.setText(String.valueOf(level.getRounds().get(currentRound[0]).getStages().get(0).getDiffCount()));
        imagesCount.setText(String.valueOf(level.getRounds().get(currentRound[0]).getStages().size()));
        startRoundNumberText.setText(String.valueOf(currentRound[0] + 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_round;
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the Activity and listener so the detached dialog holds no reference to them, and
        // resets the countdown to 4 for the next start.
        activity = null;
        listener = null;
        this.secondsLeft = 4L;
        // The timer is cancelled before the field is cleared, because clearing it first would lose
        // the reference while it keeps running.
        if (timerAnimator != null) {
            timerAnimator.timer.cancel();
        }
        timerAnimator = null;
        super.onDetachedFromWindow();
    }

    /**
     * Debounced by the binding class. dismiss detaches the window, which runs the cleanup in
     * onDetachedFromWindow.
     */
    @OnClick(R.id.closeBtn)
    public void onCloseClick() {
        dismiss();
    }

}
