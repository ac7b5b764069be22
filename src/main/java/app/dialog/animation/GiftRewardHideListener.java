/*
 * Stop listener that hides the shop dialog's animated reward view with INVISIBLE once its
 * animation ends. The view keeps its layout space, so nearby views do not shift.
 */
package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import com.github.florent37.viewanimator.AnimationListener;

public final class GiftRewardHideListener implements AnimationListener.Stop {

    public final DialogShopV2 dialog;

    @Override
    public final void onStop() {
        dialog.shopGiftAnimateReward.setVisibility(View.INVISIBLE);
    }

    public GiftRewardHideListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
