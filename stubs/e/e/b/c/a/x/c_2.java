// Stand-in for Google Mobile Ads (play-services-ads) OnInitializationCompleteListener.
package e.e.b.c.a.x;

/**
 * Told when the SDK is ready.
 */
public interface c_2 {
    void a(b_2 status);
}
