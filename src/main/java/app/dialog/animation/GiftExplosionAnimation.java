/*
 * Runs when the gift image's grow animation stops and turns the gift into a particle burst before
 * revealing the bonus. The image is shaken and then shrunk to nothing. A bitmap of the image is
 * exploded inside the dialog's explosion field, placed in the field's own coordinates. At the same
 * moment the bonus view fades in, and its start listener continues with the coins.
 */
package app.dialog.animation;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.jalsario.findthedifferences.dialog.DialogTaskGift;

import java.util.Objects;

import tyrantgit.explosionfield.ExplosionAnimator;
import tyrantgit.explosionfield.ExplosionEndListener;
import tyrantgit.explosionfield.ExplosionField;
import tyrantgit.explosionfield.ShakeUpdateListener;
import tyrantgit.explosionfield.Utils;

public final class GiftExplosionAnimation implements AnimationListener.Stop {

    public final DialogTaskGift dialog;

    public GiftExplosionAnimation(DialogTaskGift dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStop() {
        ExplosionField explosionField = dialog.explosionField;
        ImageView view = dialog.taskGiftImage;

        // start explosion animation
        Objects.requireNonNull(explosionField);
        // Holds the field's on-screen x and y, filled by getLocationOnScreen.
        int[] location = new int[2];
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        explosionField.getLocationOnScreen(location);
        // Shifts the image's visible rectangle by the field's screen position. For example, a left
        // edge of 300 with the field at x 20 becomes 280, which is relative to the field.
        bounds.offset(-location[0], -location[1]);
        int[] contentRectPadding = explosionField.mExpandInset;
        // A negative inset grows the rectangle on every side. With an inset of {10, 10}, a 100 by
        // 100 rectangle becomes 120 by 120, leaving room for particles to spread past the image.
        bounds.inset(-contentRectPadding[0], -contentRectPadding[1]);
        // A 150 ms run from 0 to 1 drives the shake of the image through ShakeUpdateListener.
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1).setDuration(150);
        fadeAnim.addUpdateListener(new ShakeUpdateListener(explosionField, view));
        fadeAnim.start();
        // The same 100 ms delay is used for both the shrink and the explosion, so the particles
        // appear as the image starts to vanish. The shrink runs from 100 to 250 ms.
        long startDelay = 100;
        view.animate()
                .setDuration(150)
                .setStartDelay(startDelay)
                .scaleX(0f).scaleY(0f)
                .alpha(0f)
                .start();

        // take the drawable's bitmap, or draw the view into a new one
        Drawable drawable = view.getDrawable();
        Bitmap bitmap;
        // A bitmap drawable's own bitmap is used as it is. Any other drawable, or none at all, is
        // captured by drawing the whole view.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            view.clearFocus();
            // The new bitmap is sized to the view's current width and height. When no bitmap comes
            // back, the drawing step below is skipped.
            bitmap = Utils.createBitmapSafely(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888, 1);
            if (bitmap != null) {
                Canvas canvas = Utils.CANVAS;
                // The canvas is shared, so it is locked while it points at this bitmap. It is
                // detached afterwards so it holds no reference to the bitmap.
                synchronized (canvas) {
                    canvas.setBitmap(bitmap);
                    view.draw(canvas);
                    canvas.setBitmap(null);
                }
            }
        }
        ExplosionAnimator explosion = new ExplosionAnimator(explosionField, bitmap, bounds);
        explosion.addListener(new ExplosionEndListener(explosionField));
        explosion.setStartDelay(startDelay);
        // Particles last 1024 ms after the 100 ms delay, so the burst ends about 1124 ms after
        // onStop.
        explosion.setDuration(1024);
        // The explosion is registered in the field's list before it starts. ExplosionEndListener
        // receives the field for the end callback.
        explosionField.mExplosions.add(explosion);
        explosion.start();

        // start bonus image animation
        AnimationBuilder builder = ViewAnimator.animate(dialog.bonusView);
        builder.viewAnimator.duration = 300L;
        builder.property("alpha", 0f, 1f);
        builder.viewAnimator.startListener = new GiftCoinsAnimation(dialog);
        builder.start();
    }
}
