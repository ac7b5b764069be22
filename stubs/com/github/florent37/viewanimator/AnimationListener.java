// Stand-in for ViewAnimator (com.github.florent37:viewanimator) AnimationListener.
package com.github.florent37.viewanimator;

/**
 * The listeners of an animator.
 */
public class AnimationListener {

    /**
     * Told when an animator starts.
     */
    public interface Start {
        void onStart();
    }

    /**
     * Told when an animator has run to its end.
     */
    public interface Stop {
        void onStop();
    }
}
