// Stand-in for ViewAnimator (com.github.florent37:viewanimator) AnimationBuilder.
package e.d.a.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the property animations of some views for its animator (a). The short names are the
 * ones the decompiled callers use, the long ones those of DialogShopV2; the settings methods write
 * the animator's fields.
 */
public class b_2 {
    /** The animator this builder belongs to. */
    public final g_2 a;

    private final View[] views;
    final List<Animator> animators = new ArrayList<>();

    b_2(g_2 animator, View... views) {
        a = animator;
        this.views = views;
    }

    /** Animates the named property of every view through the values (one value: from the current one). */
    public b_2 b(String property, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, property, values));
        }
        return this;
    }

    /** Moves every view's x and y (in its parent) along the path. */
    public b_2 a(Path path) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.X, View.Y, path));
        }
        return this;
    }

    /** Starts the animator (or the chain it is in) and returns it. */
    public g_2 c() {
        return a.start();
    }

    public b_2 property(String property, float... values) {
        return b(property, values);
    }

    public b_2 duration(long ms) {
        a.b = ms;
        return this;
    }

    public b_2 startDelay(long ms) {
        a.c = ms;
        return this;
    }

    public b_2 interpolator(Interpolator interpolator) {
        a.d = interpolator;
        return this;
    }

    public b_2 onStart(c_2 listener) {
        a.h = listener;
        return this;
    }

    public b_2 onStop(d_2 listener) {
        a.i = listener;
        return this;
    }

    /** A builder for the views on a new animator that starts when this one stops. */
    public b_2 thenAnimate(View... views) {
        return a.then(views);
    }

    public g_2 start() {
        return c();
    }
}
