/*
 * Start listener for a shop dialog animation that sets giftState to 1 as soon as the animation
 * begins. The stop listeners later set 0 or 2.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogShopV2;

import com.github.florent37.viewanimator.AnimationListener;

public final class GiftPanelMovingListener implements AnimationListener.Start {

    public final DialogShopV2 dialog;

    @Override
    public final void onStart() {
        dialog.giftState = 1;
    }

    public GiftPanelMovingListener(DialogShopV2 dialog) {
        this.dialog = dialog;
    }
}
