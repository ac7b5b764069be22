package com.jalsario.findthedifferences.dialog;

import android.content.Context;
import android.util.Pair;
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
import com.jalsario.findthedifferences.activity.GameActivity$LeaveGameCallback;
import com.jalsario.findthedifferences.api.PictureResult;
import com.jalsario.janes.journey.differences.R;

import e.e.b.c.e.a.yv2;

/**
 * Confirms leaving a game in progress. Leaving resets mega progress and imposes a penalty;
 * onNoClick just closes the dialog.
 */
public class DialogLeaveGame extends BaseDialog {

    public LeaveGameListener listener;

    @BindView
    public TextView leaveGameButton;

    @BindView
    public TextView payGameButton;

    public DialogLeaveGame(@NonNull Context context, @Nullable LeaveGameListener listener) {
        super(context);
        this.listener = listener;
        // Binds views explicitly against the decor view in addition to what BaseDialog does.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void onDetachedFromWindow() {
        listener = null;
        super.onDetachedFromWindow();
    }

    @OnClick
    public void onLeaveClick() {
        if (listener != null) {
            App.instance.storage.edit().putInt("mega_progress", 0).apply();
            // The penalty lasts 720000 ms, which is 12 minutes from now.
            GameHelper.setPenaltyUntil(System.currentTimeMillis() + 720000L);
            GameActivity$LeaveGameCallback callback = (GameActivity$LeaveGameCallback) listener;
            PictureResult result = (PictureResult) callback.this$0.levelData.getPictures()
                    .get(callback.this$0.currentPictureIndex);
            yv2.m0(19, new Pair<>("picture_id", result.getId()));
            callback.this$0.setResult(0);
            callback.this$0.finish();
            // The listener is cleared after finishing so that a second tap cannot apply the
            // penalty again.
            listener = null;
        }
        SoundManager.play(SoundManager.SoundEffect.TAP);
        dismiss();
    }

    @OnClick
    public void onNoClick() {
        if (listener != null) {
            listener = null;
        }
        SoundManager.play(SoundManager.SoundEffect.TAP);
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
    }
}
