// Stand-in for Google Mobile Ads (play-services-ads) AdRequest.
package e.e.b.c.e.a;

import java.util.HashSet;
import java.util.Set;

/**
 * A built ad request.
 */
public final class up {
    private final Set<String> testDevices;

    public up(tp builder) {
        testDevices = new HashSet<>(builder.d);
    }
}
