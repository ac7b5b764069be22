// Stand-in for ViewAnimator (com.github.florent37:viewanimator) AnimationListener.Start.
package e.d.a.a;

/**
 * Told when an animator starts.
 */
public interface c_2 {
    void a();
}
