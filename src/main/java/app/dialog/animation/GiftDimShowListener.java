/*
 * Start listener for a ViewAnimator animation on the shop dialog. It makes the gift dim view
 * visible as the animation begins, so the animated change can be seen.
 */
package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import com.github.florent37.viewanimator.AnimationListener;

public final class GiftDimShowListener implements AnimationListener.Start {

    public final DialogShopV2 dialog;

    @Override
    public final void onStart() {
        dialog.giftDim.setVisibility(View.VISIBLE);
    }

    public GiftDimShowListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
