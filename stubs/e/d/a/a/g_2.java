// Stand-in for ViewAnimator (com.github.florent37:viewanimator) ViewAnimator.
package e.d.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the property animations of its builders together in one AnimatorSet with the settings in
 * its fields. An animator made by thenAnimate starts when the one before it stops.
 */
public class g_2 {
    /** Duration in ms. */
    public long b = 300L;
    /** Start delay in ms. */
    public long c;
    /** Interpolator; null keeps Android's default. */
    public Interpolator d;
    /** Repeat count of each animation; ValueAnimator.INFINITE repeats without end. */
    public int e;
    /** Repeat mode: ValueAnimator.RESTART or ValueAnimator.REVERSE. */
    public int f = ValueAnimator.RESTART;
    /** Start listener. */
    public c_2 h;
    /** Stop listener. */
    public d_2 i;

    private final List<b_2> builders = new ArrayList<>();
    private g_2 previous;
    private g_2 next;
    private AnimatorSet set;
    private boolean cancelled;

    /** A new animator with a builder for the given views. */
    public static b_2 b(View... views) {
        return new g_2().a(views);
    }

    public static b_2 animate(View... views) {
        return b(views);
    }

    /** Adds a builder for more views that animate together with the others of this animator. */
    public b_2 a(View... views) {
        b_2 builder = new b_2(this, views);
        builders.add(builder);
        return builder;
    }

    /** A builder of a new animator that starts when this one stops. */
    b_2 then(View... views) {
        next = new g_2();
        next.previous = this;
        return next.a(views);
    }

    /** Starts the chain of this animator from its first animator. */
    g_2 start() {
        first().play();
        return this;
    }

    /** Stops the chain of this animator; no stop listener is told and no later animator starts. */
    public void c() {
        for (g_2 animator = first(); animator != null; animator = animator.next) {
            animator.cancelled = true;
            if (animator.set != null) {
                animator.set.cancel();
            }
        }
    }

    public void cancel() {
        c();
    }

    private g_2 first() {
        g_2 first = this;
        while (first.previous != null) {
            first = first.previous;
        }
        return first;
    }

    private void play() {
        if (cancelled) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        for (b_2 builder : builders) {
            animators.addAll(builder.animators);
        }
        for (Animator animator : animators) {
            ((ValueAnimator) animator).setRepeatCount(e);
            ((ValueAnimator) animator).setRepeatMode(f);
        }
        set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(b);
        set.setStartDelay(c);
        if (d != null) {
            set.setInterpolator(d);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (h != null) {
                    h.a();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (i != null) {
                    i.a();
                }
                if (next != null) {
                    next.play();
                }
            }
        });
        set.start();
    }
}
