/*
 * Bounces in the double-reward button of the gift dialog held by the listener, with no follow-up
 * action passed.
 */
package app.dialog.animation;

import com.jalsario.findthedifferences.dialog.DialogTaskGift;

public final class GiftButtonRunnable implements Runnable {

    public final GiftEndListener listener;

    public GiftButtonRunnable(GiftEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        DialogTaskGift.bounceIn(listener.gift, listener.gift.taskGiftDoubleBtn, null);
    }
}
