/*
 * Interpolator that reverses time by mapping a fraction f to 1 - f (0.25 becomes 0.75). An
 * animation that uses it runs from its end value back to its start value.
 */
package app.dialog.animation;

import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;

public final class ReverseInterpolator implements Interpolator {

    public static final ReverseInterpolator INSTANCE = new ReverseInterpolator();

    @Override
    @FloatRange(from = 0.0, to = 1.0)
    public final float getInterpolation(@FloatRange(from = 0.0, to = 1.0) float fraction) {
        return 1.0F - fraction;
    }
}
