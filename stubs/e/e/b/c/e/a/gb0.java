// Stand-in for Google Mobile Ads (play-services-ads): the SDK's main-thread handler.
package e.e.b.c.e.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts to the main thread.
 */
public final class gb0 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private gb0() {
    }
}
