/*
 * Stop listener for a shop dialog animation that sets giftState to 2 when the animation ends.
 * Sibling listeners set 0 and 1.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import com.github.florent37.viewanimator.AnimationListener;

public final class GiftPanelOpenListener implements AnimationListener.Stop {

    public final DialogShopV2 dialog;

    @Override
    public final void onStop() {
        dialog.giftState = 2;
    }

    public GiftPanelOpenListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
