// Stand-in for Google Mobile Ads (play-services-ads): a process-wide helper set up with the
// context at initialisation.
package e.e.b.c.e.a;

import android.content.Context;

/**
 * Keeps the application context.
 */
public final class i10 {
    public static i10 a;

    private Context context;

    public void a(Context context, String unused) {
        this.context = context.getApplicationContext();
    }
}
