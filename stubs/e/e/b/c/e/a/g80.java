// Stand-in for Google Mobile Ads (play-services-ads): wraps a load callback for the loader.
package e.e.b.c.e.a;

/**
 * Hands the loaded ad to the load callback.
 */
public final class g80 {
    private final e.e.b.c.a.d0.b_2 callback;
    private final c80 ad;

    public g80(e.e.b.c.a.d0.b_2 callback, c80 ad) {
        this.callback = callback;
        this.ad = ad;
    }

    /** The ad has loaded. */
    public void a() {
        callback.b(ad);
    }
}
