/*
 * Dialog shown when the player lacks stars, offering the current level instead. The play button's
 * text is set from the stored level, and a HintArrowAnimator is posted on that button. Both
 * buttons reach the activity through a listener that must be a NotEnoughStarsHandler, and each
 * clears the activity's notEnoughStarsDialog reference. Play first calls onMapPlayClick. On detach
 * the listener is dropped and hintAnimator, when set, is ended.
 */
package com.jalsario.findthedifferences.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.animation.BaseDialog;
import app.dialog.animation.HintArrowAnimator;
import app.ui.game.listener.NotEnoughStarsHandler;
import app.util.GameHelper;
import com.jalsario.janes.journey.differences.R;

public class DialogNotEnoughStars extends BaseDialog {

    @BindView(R.id.dialogHintArrow)
    public View dialogHintArrow;

    @BindView(R.id.playBtn)
    public TextView playBtn;
    public NotEnoughStarsListener listener;

    public ObjectAnimator hintAnimator;

    public DialogNotEnoughStars(@NonNull Context context, @Nullable NotEnoughStarsListener listener) {
        super(context);
        this.listener = listener;
        // Displays getCurrentLevel()+1, which suggests a 0-based stored level.
        playBtn.setText(String.valueOf(GameHelper.getCurrentLevel() + 1));
        // post() queues the animator on the UI thread, so it runs after the constructor returns
        // and the button can be laid out.
        playBtn.post(new HintArrowAnimator(this));
    }

    @OnClick
    public void onCloseClick() {
        if (listener != null) {
            ((NotEnoughStarsHandler) listener).activity.notEnoughStarsDialog = null;
        }
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        listener = null;
        if (hintAnimator != null) {
            // end() jumps the animation to its final state so it stops updating the arrow once the
            // dialog is gone.
            hintAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    @OnClick
    public void onPlayClick() {
        if (listener != null) {
            // The cast requires a NotEnoughStarsHandler; any other implementation throws
            // ClassCastException.
            NotEnoughStarsHandler callback = (NotEnoughStarsHandler) listener;
            callback.activity.onMapPlayClick();
            callback.activity.notEnoughStarsDialog = null;
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_not_enough_stars;
    }

    @Override
    public boolean isDimmed() {
        return true;
    }

    public interface NotEnoughStarsListener {
    }
}
