// Stand-in for Google Mobile Ads (play-services-ads) AdError.
package e.e.b.c.a;

/**
 * An ad failure.
 */
public class a_2 {
}
