// Stand-in for ViewAnimator (com.github.florent37:viewanimator) ViewAnimator.
package com.github.florent37.viewanimator;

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
public class ViewAnimator {
    /** Duration in ms. */
    public long duration = 300L;
    /** Start delay in ms. */
    public long startDelay;
    /** Interpolator; null keeps Android's default. */
    public Interpolator interpolator;
    /** Repeat count of each animation; ValueAnimator.INFINITE repeats without end. */
    public int repeatCount;
    /** Repeat mode: ValueAnimator.RESTART or ValueAnimator.REVERSE. */
    public int repeatMode = ValueAnimator.RESTART;
    /** Start listener. */
    public AnimationListener.Start startListener;
    /** Stop listener. */
    public AnimationListener.Stop stopListener;

    private final List<AnimationBuilder> builders = new ArrayList<>();
    private ViewAnimator previous;
    private ViewAnimator next;
    private AnimatorSet set;
    private boolean cancelled;

    /** A new animator with a builder for the given views. */
    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    /** Adds a builder for more views that animate together with the others of this animator. */
    public AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    /** A builder of a new animator that starts when this one stops. */
    AnimationBuilder then(View... views) {
        next = new ViewAnimator();
        next.previous = this;
        return next.addAnimationBuilder(views);
    }

    /** Starts the chain of this animator from its first animator. */
    ViewAnimator start() {
        first().play();
        return this;
    }

    /** Stops the chain of this animator; no stop listener is told and no later animator starts. */
    public void cancel() {
        for (ViewAnimator animator = first(); animator != null; animator = animator.next) {
            animator.cancelled = true;
            if (animator.set != null) {
                animator.set.cancel();
            }
        }
    }

    private ViewAnimator first() {
        ViewAnimator first = this;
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
        for (AnimationBuilder builder : builders) {
            animators.addAll(builder.animators);
        }
        for (Animator animator : animators) {
            ((ValueAnimator) animator).setRepeatCount(repeatCount);
            ((ValueAnimator) animator).setRepeatMode(repeatMode);
        }
        set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (stopListener != null) {
                    stopListener.onStop();
                }
                if (next != null) {
                    next.play();
                }
            }
        });
        set.start();
    }
}
