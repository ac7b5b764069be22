// Stand-in for Google Mobile Ads (play-services-ads) AdRequest.Builder (its test-device set).
package e.e.b.c.e.a;

import java.util.HashSet;
import java.util.Set;

/**
 * An ad request being built.
 */
public final class tp {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
