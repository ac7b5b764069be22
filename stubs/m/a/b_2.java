// Stand-in for ExplosionField (tyrantgit:explosionfield): the field's listener that drops an
// explosion once it has ended.
package m.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import tyrantgit.explosionfield.ExplosionField;

/**
 * Removes the ended explosion from the field and redraws the field.
 */
public class b_2 extends AnimatorListenerAdapter {
    private final ExplosionField field;

    public b_2(ExplosionField field) {
        this.field = field;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        field.mExplosions.remove(animation);
        field.invalidate();
    }
}
