package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.jalsario.findthedifferences.activity.GameActivity;
import com.jalsario.findthedifferences.dialog.DialogRound;
import com.jalsario.findthedifferences.model.Round;
import com.jalsario.findthedifferences.model.User;

/**
 * The subclass must be an app.dialog.animation.RoundTimer, since both callbacks cast this to it.
 */
public abstract class RoundTimer {
    public CountDownTimer timer;

    public RoundTimer(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                DialogRound dialog = ((app.dialog.animation.RoundTimer) RoundTimer.this).owner.dialog;
                // Counts down dialog.secondsLeft by one per tick, ignoring millisUntilFinished, so
                // the display shows seconds only with a 1000 ms interval. Single digits get a
                // leading zero, e.g. 9 shows "09".
                long secondsLeft = dialog.secondsLeft - 1L;
                dialog.secondsLeft = secondsLeft;
                dialog.startDialogTimerText.setText(secondsLeft < 10L ? "0" + secondsLeft : String.valueOf(secondsLeft));
            }

            @Override
            public void onFinish() {
                app.dialog.animation.RoundTimer roundTimer = (app.dialog.animation.RoundTimer) RoundTimer.this;
                roundTimer.owner.dialog.closeBtn.setVisibility(View.GONE);
                DialogRound dialog = roundTimer.owner.dialog;
                if (dialog.activity != null) {
                    Round round = dialog.level.getRounds().get(dialog.currentRound[0]);
                    User lostUser = null;
                    for (User user : round.getOpponents()) {
                        if (user.isLoose()) {
                            lostUser = user;
                            break;
                        }
                    }
                    // The user lost in the last round is taken out of the opponents (the level's
                    // own list) before the round goes to GameActivity. If none is found, as in the
                    // first round, nothing is removed.
                    round.getOpponents().remove(lostUser);
                    Activity activity = dialog.activity;
                    int levelNumber = dialog.level.getLevelNumber();
                    if (activity == null) {
                        Log.e(GameActivity.TAG, "startForResult: activity == null");
                    } else {
                        Intent intent = new Intent(activity, GameActivity.class);
                        // Round goes into the intent, so it must be Serializable or Parcelable.
                        intent.putExtra("round", round);
                        intent.putExtra("level_number", levelNumber);
                        activity.startActivityForResult(intent, 3915);
                    }
                }
                // Dismissed whether or not the game was launched.
                dialog.dismiss();
            }
        };
    }
}
