/*
 * Shows a penalty dialog that the user cannot cancel. It shows a price of 10 coins, a picture
 * picked at random from three drawables, and a timer. The timer is a PenaltyTimerTask, built from
 * the stored "leave_game_penalty_time" value and an "mm:ss" formatter, and posted to a Handler.
 * Paying either takes the coins and reports success, or, when the balance is too low, sends the
 * user to the shop. In both cases the listener is reached through a cast to
 * MapActivityV2.MapPenaltyListener. Detaching from the window removes any pending timer post and
 * drops the listener.
 */
package com.jalsario.findthedifferences.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.activity.MapActivityV2;
import com.jalsario.janes.journey.differences.R;
import com.squareup.picasso.Picasso;

import app.dialog.animation.BaseDialog;
import app.dialog.animation.PenaltyTimerTask;
import app.util.GameHelper;
import app.util.SoundManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class DialogPenalty extends BaseDialog {

    public interface PenaltyListener {
    }

    @BindView(R.id.penaltyPrice)
    public TextView penaltyPrice;

    @BindView(R.id.penaltyTimer)
    public TextView penaltyTimer;

    @BindView(R.id.penaltyImage)
    public ImageView penaltyImage;

    /**
     * onPayClick casts this to MapActivityV2.MapPenaltyListener, so any other implementation would
     * throw ClassCastException there. It is set to null after paying and on detach, so it is
     * notified at most once.
     */
    public PenaltyListener listener;
    public Handler handler;
    /**
     * Kept so that onDetachedFromWindow can pass the same instance to removeCallbacks.
     */
    public Runnable timerTask;

    public DialogPenalty(Context context, PenaltyListener listener) {
        super(context);
        this.listener = listener;
        // With this off, back presses and outside taps do nothing, so only the close and pay
        // buttons dismiss the dialog.
        setCancelable(false);

        // penaltyPrice is used right after super(context), so the views must already be bound when
        // the base constructor returns.
        penaltyPrice.setText(String.valueOf(10));

        Random random = new Random(System.currentTimeMillis());
        int[] drawables = {
                R.drawable.penalty_picture_1,
                R.drawable.penalty_picture_2,
                R.drawable.penalty_picture_3
        };

        // nextInt(3) returns 0, 1 or 2, so the index always stays inside the array.
        Picasso.get().load(drawables[random.nextInt(drawables.length)]).into(penaltyImage, null);

        // Gives 0 when no penalty time has been stored yet.
        long lastPenaltyTime = App.instance.storage
                .getLong("leave_game_penalty_time", 0);
        handler = new Handler();

        final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());

        timerTask = new PenaltyTimerTask(this, lastPenaltyTime, sdf);
        handler.post(timerTask);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_penalty;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    @OnClick
    public void onCloseClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        if (handler != null) {
            if (timerTask != null) {
                // Without this, a pending post could run after the dialog has left the window.
                handler.removeCallbacks(timerTask);
                timerTask = null;
            }

            handler = null;
        }

        listener = null;
        super.onDetachedFromWindow();
    }

    @OnClick
    public void onPayClick() {
        //penalty - take penalty value from balance
        if (GameHelper.getCoins() >= 10) {
            // Example: a balance of 12 drops to 2 and the current time is stored. A balance of 9
            // skips this branch and opens the shop instead.
            GameHelper.addCoins(-10, false);
            GameHelper.setLeaveGamePenaltyTime(System.currentTimeMillis());

            if (listener != null) {
                ((MapActivityV2.MapPenaltyListener) listener).onPenaltyPaid();
            }
        } else {
            //not enough to pay: open the shop
            if (listener != null) {
                ((MapActivityV2.MapPenaltyListener) listener).onShopClick();
            }
        }

        // Cleared before dismiss, so nothing can call the listener again while the dialog is
        // closing.
        listener = null;
        dismiss();
    }
}
