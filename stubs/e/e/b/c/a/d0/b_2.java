// Stand-in for Google Mobile Ads (play-services-ads) RewardedAdLoadCallback.
package e.e.b.c.a.d0;

/**
 * Told how a rewarded-ad load ended: a() failed, b() loaded.
 */
public abstract class b_2 {
    public void a(e.e.b.c.a.m_2 loadAdError) {
    }

    public void b(a_2 ad) {
    }
}
