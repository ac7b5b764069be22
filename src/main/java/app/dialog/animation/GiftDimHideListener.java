/*
 * Stop listener for a ViewAnimator animation on the shop dialog. When the animation ends, it hides
 * the gift dim view with GONE, so the view no longer takes layout space.
 */
package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import com.github.florent37.viewanimator.AnimationListener;

public final class GiftDimHideListener implements AnimationListener.Stop {

    public final DialogShopV2 dialog;

    @Override
    public final void onStop() {
        dialog.giftDim.setVisibility(View.GONE);
    }

    public GiftDimHideListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
