/*
 * Completes the asynchronous inflation of the gift dialog. It installs the inflated view as the
 * dialog's content, binds the dialog's annotated view fields, shows the reward coin count, and
 * then starts the gift image's fly animation 800 ms later.
 */
package app.dialog.animation;

import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import butterknife.ButterKnife;

import com.jalsario.findthedifferences.dialog.DialogTaskGift;

public final class GiftBindCallback implements AsyncLayoutInflater.OnInflateFinishedListener {

    public final DialogTaskGift dialog;

    public GiftBindCallback(DialogTaskGift dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onInflateFinished(View view, int resid, ViewGroup parent) {
        dialog.setContentView(view);
        // Binding has to happen before the next two lines, because the reward text and gift image
        // fields are read from the bound views.
        ButterKnife.bind(dialog, view);
        dialog.taskGiftRewardText.setText(String.valueOf(dialog.rewardCoins));
        dialog.taskGiftImage.postDelayed(new GiftFlyAnimation(dialog), 800);
    }
}
