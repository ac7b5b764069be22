/*
 * Runnable that flies a gift dialog's task gift image along a curved path from the right side of
 * the screen to its centre over 1.5 s. The image grows from zero to full size on both axes on the
 * way. When the animation stops, it hands off to a GiftScaleAnimation built from the same dialog.
 */
package app.dialog.animation;

import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.animation.OvershootInterpolator;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.dialog.DialogTaskGift;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

public final class GiftFlyAnimation implements Runnable {

    public final DialogTaskGift dialog;

    @Override
    public final void run() {
        DisplayMetrics displayMetrics = App.getInstance().getResources().getDisplayMetrics();
        // curve from the right side to just above the centre, then settle in the centre
        Path path = new Path();
        // Coordinates are screen pixels. On a 1080 x 1920 screen with a 200 x 200 image, the path
        // starts at (810, 960), bends toward (675, 1440) to reach (440, 760), then runs straight
        // to (440, 860).
        path.moveTo(displayMetrics.widthPixels * 0.75F, displayMetrics.heightPixels / 2.0F);
        float width = displayMetrics.widthPixels;
        path.quadTo(0.625F * width, displayMetrics.heightPixels * 0.75F, width / 2.0F - dialog.taskGiftImage.getWidth() / 2.0F,
                displayMetrics.heightPixels / 2.0F - dialog.taskGiftImage.getHeight());
        path.lineTo(displayMetrics.widthPixels / 2.0F - dialog.taskGiftImage.getWidth() / 2.0F,
                displayMetrics.heightPixels / 2.0F - dialog.taskGiftImage.getHeight() / 2.0F);
        // The image size is read when run executes, so the view should already be laid out. With
        // size 0, the path ends at the exact screen centre.
        AnimationBuilder builder = ViewAnimator.animate(dialog.taskGiftImage);
        builder.viewAnimator.duration = 1500L;
        AnimationBuilder pathBuilder = builder.path(path);
        // The overshoot carries the position and scale past their end values and back, which makes
        // the landing bounce.
        pathBuilder.viewAnimator.interpolator = new OvershootInterpolator();
        float[] scale = {0.0F, 1.0F};
        pathBuilder.property("scaleX", scale);
        pathBuilder.property("scaleY", scale);
        pathBuilder.viewAnimator.stopListener = new GiftScaleAnimation(dialog);
        pathBuilder.start();
    }

    public GiftFlyAnimation(DialogTaskGift dialog) {
        this.dialog = dialog;
    }
}
