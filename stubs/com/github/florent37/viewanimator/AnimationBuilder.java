// Stand-in for ViewAnimator (com.github.florent37:viewanimator) AnimationBuilder.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the property animations of some views for its animator; the settings methods write
 * the animator's fields.
 */
public class AnimationBuilder {
    /** The animator this builder belongs to. */
    public final ViewAnimator viewAnimator;

    private final View[] views;
    final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator animator, View... views) {
        viewAnimator = animator;
        this.views = views;
    }

    /** Animates the named property of every view through the values (one value: from the current one). */
    public AnimationBuilder property(String property, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, property, values));
        }
        return this;
    }

    /** Moves every view's x and y (in its parent) along the path. */
    public AnimationBuilder path(Path path) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.X, View.Y, path));
        }
        return this;
    }

    public AnimationBuilder duration(long ms) {
        viewAnimator.duration = ms;
        return this;
    }

    public AnimationBuilder startDelay(long ms) {
        viewAnimator.startDelay = ms;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.interpolator = interpolator;
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start listener) {
        viewAnimator.startListener = listener;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        viewAnimator.stopListener = listener;
        return this;
    }

    /** A builder for the views on a new animator that starts when this one stops. */
    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.then(views);
    }

    /** Starts the animator (or the chain it is in) and returns it. */
    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
