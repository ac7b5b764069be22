/*
 * Acts as a stop listener that grows the gift image to 1.1 times its width and height over 500 ms.
 * When that growth stops, it hands on to GiftExplosionAnimation.
 */
package app.dialog.animation;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jalsario.findthedifferences.dialog.DialogTaskGift;

public final class GiftScaleAnimation implements AnimationListener.Stop {

    public final DialogTaskGift dialog;

    public GiftScaleAnimation(DialogTaskGift dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStop() {
        AnimationBuilder builder = ViewAnimator.animate(dialog.taskGiftImage);
        builder.viewAnimator.duration = 500L;
        // The same values are used for both axes, so the image scales evenly.
        float[] scales = {1f, 1.1f};
        builder.property("scaleX", scales);
        builder.property("scaleY", scales);
        builder.viewAnimator.stopListener = new GiftExplosionAnimation(dialog);
        builder.start();
    }
}
