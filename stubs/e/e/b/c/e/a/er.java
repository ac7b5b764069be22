// Stand-in for Google Mobile Ads (play-services-ads): a feature flag with its default value.
package e.e.b.c.e.a;

/**
 * A flag; read through ln.a.d.
 */
public final class er<T> {
    final T defaultValue;

    er(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
