// Stand-in for Google Mobile Ads (play-services-ads): turns an ad request into the form the loader
// takes.
package e.e.b.c.e.a;

import android.content.Context;

/**
 * The stand-in's loader takes the request as it is.
 */
public final class lm {
    public static final lm a = new lm();

    public up a(Context context, up request) {
        return request;
    }
}
