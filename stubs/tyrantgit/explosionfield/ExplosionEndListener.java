// Stand-in for ExplosionField (tyrantgit:explosionfield): the field's listener that drops an
// explosion once it has ended.
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Removes the ended explosion from the field and redraws the field.
 */
public class ExplosionEndListener extends AnimatorListenerAdapter {
    private final ExplosionField field;

    public ExplosionEndListener(ExplosionField field) {
        this.field = field;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        field.mExplosions.remove(animation);
        field.invalidate();
    }
}
