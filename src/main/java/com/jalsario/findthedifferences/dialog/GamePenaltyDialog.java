package com.jalsario.findthedifferences.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.m.b.l_2;

import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;

import app.dialog.animation.DismissListener;
import app.util.GameHelper;
import app.util.SoundManager;

/**
 * Dialog shown after leaving a game early, offering either to leave and take a timed penalty or to
 * pay 10 coins to avoid it.
 */
public class GamePenaltyDialog extends l_2 {

    @BindView(R.id.leaveGameButton)
    public TextView leaveGameButton;
    @BindView(R.id.payPenaltyButton)
    public TextView payGameButton;

    public PenaltyListener listener;

    @Override
    public void J(Context context) {
        super.J(context);
        // The listener is only set when the host context implements PenaltyListener; otherwise
        // both buttons skip their listener work and just dismiss.
        if (context instanceof PenaltyListener) {
            listener = (PenaltyListener) context;
        }
    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        B0(2, 0);
        // Like setCancelable(false) on the dialog below, this keeps the player from backing out
        // without choosing one of the two buttons.
        k0 = false;
        Dialog dialog = this.p0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_game_penalty, container, false);
        ButterKnife.bind(this, v);

        // The price shown here must match the 10 coins checked and deducted in onPayClick.
        payGameButton.setText(App.instance.getString(R.string.text_pay_penalty, 10));
        return v;
    }

    @Override
    public void S() {
        super.S();
        // Clearing the listener on teardown stops a late click from calling into a host that is
        // gone.
        listener = null;
    }

    @OnClick(R.id.leaveGameButton)
    public void onLeaveClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        if (listener != null) {
            // Leaving resets the stored mega progress to zero before the penalty starts; 720000 ms
            // is 12 × 60 × 1000.
            App.instance.storage.edit().putInt("mega_progress", 0).apply();
            // 12 minutes from now
            GameHelper.setPenaltyEndTime(System.currentTimeMillis() + 720000L);

            listener.onLeave();
        }
        z0(false, false);
        // The listener is checked again because dismissing the dialog can run S(), which sets it
        // to null.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @OnClick(R.id.payPenaltyButton)
    public void onPayClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        if (listener != null) {
            // With fewer than 10 coins the dialog stays open and no coins are taken, so the player
            // can still choose to leave.
            if (GameHelper.getCoins() < 10) {
                listener.onNotEnoughCoins();
                Toast.makeText(App.instance, R.string.not_enough_coins, Toast.LENGTH_SHORT).show();
                return;
            }
            // The coins are taken before onPay is called, so the listener already sees the reduced
            // balance.
            GameHelper.addCoins(-10, false);
            listener.onPay();
        }
        z0(false, false);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface PenaltyListener extends DismissListener {
        void onLeave();

        void onPay();

        void onNotEnoughCoins();
    }
}
