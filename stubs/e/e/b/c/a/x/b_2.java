// Stand-in for Google Mobile Ads (play-services-ads) InitializationStatus.
package e.e.b.c.a.x;

/**
 * The SDK's state after initialisation.
 */
public interface b_2 {
}
