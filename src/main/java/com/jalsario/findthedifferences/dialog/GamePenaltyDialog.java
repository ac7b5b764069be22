/*
 * Shows a frameless dialog that cannot be cancelled, with two buttons. One resets the stored
 * mega_progress value and sets a penalty end time. The other spends 10 coins. The host Activity
 * hears the outcome through PenaltyListener, which onAttach binds only when the Activity
 * implements it; without a listener both buttons only close the dialog. Each path reports its
 * outcome, dismisses, then calls onDismiss if the listener is still attached. The one exception is
 * a pay tap with too few coins, which leaves the dialog open.
 */
package com.jalsario.findthedifferences.dialog;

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

import androidx.fragment.app.DialogFragment;

import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;

import app.dialog.animation.DismissListener;
import app.util.GameHelper;
import app.util.SoundManager;

public class GamePenaltyDialog extends DialogFragment {

    @BindView(R.id.leaveGameButton)
    public TextView leaveGameButton;
    @BindView(R.id.payPenaltyButton)
    public TextView payGameButton;

    /**
     * Null unless the host Activity implements PenaltyListener, and cleared again in onDetach, so
     * every use below is null-checked.
     */
    public PenaltyListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PenaltyListener) {
            listener = (PenaltyListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 lets DialogFragment pick its default theme for the no-frame style.
        setStyle(STYLE_NO_FRAME, 0);
        // Keeps the player from backing out without choosing one of the two buttons.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_game_penalty, container, false);
        ButterKnife.bind(this, v);

        // The 10 shown on the button must match the 10 that onPayClick checks and deducts.
        payGameButton.setText(App.instance.getString(R.string.text_pay_penalty, 10));
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the dialog from calling into an Activity it is no longer
        // attached to.
        listener = null;
    }

    @OnClick(R.id.leaveGameButton)
    public void onLeaveClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        // Without a listener the progress reset and penalty time are skipped and the dialog only
        // closes.
        if (listener != null) {
            // Written before onLeave, so the host already sees the reset value when it reacts.
            App.instance.storage.edit().putInt("mega_progress", 0).apply();
            // 12 minutes from now
            GameHelper.setLeaveGamePenaltyTime(System.currentTimeMillis() + 720000L);

            listener.onLeave();
        }
        dismiss();
        // The listener is checked again because dismissing the dialog can run onDetach(), which sets it
        // to null.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @OnClick(R.id.payPenaltyButton)
    public void onPayClick() {
        SoundManager.playSound(SoundManager.SoundEffect.TAP);

        // As with leaving, a missing listener means no coins are taken and the dialog just closes.
        if (listener != null) {
            // Example: with 9 coins the host is told and a toast shown, and the early return keeps
            // the dialog open so the player can still leave. With 10 coins the balance drops to 0
            // and the dialog closes.
            if (GameHelper.getCoins() < 10) {
                listener.onNotEnoughCoins();
                Toast.makeText(App.instance, R.string.not_enough_coins, Toast.LENGTH_SHORT).show();
                return;
            }
            GameHelper.addCoins(-10, false);
            listener.onPay();
        }
        dismiss();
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
