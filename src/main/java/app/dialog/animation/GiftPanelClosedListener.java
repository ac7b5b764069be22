/*
 * Stop listener for a shop dialog animation that sets giftState to 0 when the animation ends. The
 * other gift panel listeners set 1 and 2.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import com.github.florent37.viewanimator.AnimationListener;

public final class GiftPanelClosedListener implements AnimationListener.Stop {

    public final DialogShopV2 dialog;

    @Override
    public final void onStop() {
        dialog.giftState = 0;
    }

    public GiftPanelClosedListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
