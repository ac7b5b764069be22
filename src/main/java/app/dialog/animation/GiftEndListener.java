/*
 * Continues the gift sequence once the coin fade ends. It bounces in the get button and passes a
 * GiftButtonRunnable, so the double-reward button bounces in after the get button's bounce-in.
 */
package app.dialog.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalsario.findthedifferences.dialog.DialogTaskGift;

public class GiftEndListener extends AnimatorListenerAdapter {

    public final DialogTaskGift gift;

    public GiftEndListener(DialogTaskGift gift) {
        this.gift = gift;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        DialogTaskGift.bounceIn(gift, gift.taskGiftGetBtn, new GiftButtonRunnable(this));
    }
}
