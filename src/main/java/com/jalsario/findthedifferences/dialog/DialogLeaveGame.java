/*
 * Confirmation dialog for leaving a level. The leave button resets "mega_progress" to 0 and sets a
 * leave penalty ending 720000 ms (12 minutes) from now. It then calls the listener's onLeaveLevel
 * and dismisses. The other button only drops the listener and dismisses. Views are bound in the
 * constructor with ButterKnife on the window's decor view, and the listener is cleared after use
 * and on detach, so onLeaveLevel runs at most once per listener.
 */
package com.jalsario.findthedifferences.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.dialog.animation.BaseDialog;
import app.util.GameHelper;
import app.util.SoundManager;
import com.jalsario.findthedifferences.App;
import com.jalsario.janes.journey.differences.R;

public class DialogLeaveGame extends BaseDialog {

    public LeaveGameListener listener;

    @BindView(R.id.leaveGameButton)
    public TextView leaveGameButton;

    @BindView(R.id.payPenaltyButton)
    public TextView payGameButton;

    public DialogLeaveGame(@NonNull Context context, @Nullable LeaveGameListener listener) {
        super(context);
        this.listener = listener;
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void onDetachedFromWindow() {
        listener = null;
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.leaveGameButton)
    public void onLeaveClick() {
        // The progress reset and penalty happen only while a listener is held; after detach or an
        // earlier click, the button just plays the tap and dismisses.
        if (listener != null) {
            App.instance.storage.edit().putInt("mega_progress", 0).apply();
            GameHelper.setLeaveGamePenaltyTime(System.currentTimeMillis() + 720000L);
            listener.onLeaveLevel();
            listener = null;
        }
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        dismiss();
    }

    @OnClick(R.id.payPenaltyButton)
    public void onNoClick() {
        if (listener != null) {
            listener = null;
        }
        SoundManager.playSound(SoundManager.SoundEffect.TAP);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_leave_game;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    public interface LeaveGameListener {
        void onShopPressed();

        void onLeaveLevel();

        void onStayInLevel();
    }
}
