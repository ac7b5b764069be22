/*
 * Runs when the bonus view's fade-in starts. It plays the bonus view's frame animation and fades
 * the coin view from transparent to opaque over 500 ms, speeding up as it goes. When that fade
 * ends, GiftEndListener brings in the buttons.
 */
package app.dialog.animation;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.animation.AccelerateInterpolator;

import com.github.florent37.viewanimator.AnimationListener;
import com.jalsario.findthedifferences.dialog.DialogTaskGift;

public final class GiftCoinsAnimation implements AnimationListener.Start {

    public final DialogTaskGift dialog;

    public GiftCoinsAnimation(DialogTaskGift dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStart() {
        ((AnimationDrawable) dialog.bonusView.getDrawable()).start();

        ObjectAnimator coinsAnim = ObjectAnimator.ofFloat(dialog.taskGiftCoins, "alpha", 0f, 1f);
        coinsAnim.setInterpolator(new AccelerateInterpolator());
        coinsAnim.setDuration(500);
        // Android also calls onAnimationEnd after a cancel, so the buttons still appear if this
        // fade is cut short.
        coinsAnim.addListener(new GiftEndListener(dialog));
        coinsAnim.start();
    }
}
