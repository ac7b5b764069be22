// Stand-in for Google Mobile Ads (play-services-ads) FullScreenContentCallback.
package e.e.b.c.a;

/**
 * Told what becomes of a full-screen ad: a() dismissed, b() failed to show, c() shown.
 */
public abstract class l_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
