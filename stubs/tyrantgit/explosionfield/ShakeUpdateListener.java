// Stand-in for ExplosionField (tyrantgit:explosionfield): the field's update listener that shakes
// a view before it explodes.
package tyrantgit.explosionfield;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

/**
 * Moves the view by a random few percent of its width on each frame, back to rest at the end. The
 * field is not needed for that.
 */
public class ShakeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;
    private final Random random = new Random();

    public ShakeUpdateListener(ExplosionField field, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float shake = animation.getAnimatedFraction() < 1f ? view.getWidth() * 0.05f : 0f;
        view.setTranslationX((random.nextFloat() - 0.5f) * shake);
        view.setTranslationY((random.nextFloat() - 0.5f) * shake);
    }
}
