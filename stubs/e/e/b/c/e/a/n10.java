// Stand-in for Google Mobile Ads (play-services-ads): the mediation adapters handed to the client
// (none).
package e.e.b.c.e.a;

/**
 * Mediation adapters (none).
 */
public final class n10 {
}
