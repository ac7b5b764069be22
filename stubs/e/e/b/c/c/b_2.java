// Stand-in for Google Mobile Ads (play-services-basement) ObjectWrapper.
package e.e.b.c.c;

/**
 * Wraps an object to hand it to the SDK.
 */
public final class b_2<T> {
    private final T object;

    public b_2(T object) {
        this.object = object;
    }
}
