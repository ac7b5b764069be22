/*
 * Start listener that makes the shop dialog's animated reward view visible as its animation
 * begins. GiftRewardHideListener sets the view back to INVISIBLE when a hide animation stops.
 */
package app.dialog.animation;

import android.view.View;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import com.github.florent37.viewanimator.AnimationListener;

public final class ShopGiftShowListener implements AnimationListener.Start {

    public final DialogShopV2 dialog;

    @Override
    public final void onStart() {
        dialog.shopGiftAnimateReward.setVisibility(View.VISIBLE);
    }

    public ShopGiftShowListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
