// Stand-in for Google Mobile Ads (play-services-ads) LoadAdError.
package e.e.b.c.a;

/**
 * A failure to load an ad.
 */
public class m_2 extends a_2 {
}
