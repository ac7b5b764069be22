// Stand-in for ViewAnimator (com.github.florent37:viewanimator) AnimationListener.Stop.
package e.d.a.a;

/**
 * Told when an animator has run to its end.
 */
public interface d_2 {
    void a();
}
