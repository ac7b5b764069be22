// Stand-in for Google Mobile Ads (play-services-ads): the rewarded-ad loader of a RewardedAd.
package e.e.b.c.e.a;

import android.os.RemoteException;

/**
 * Loads an ad at once: there is no ad server, so every request is filled.
 */
public final class t70 {
    public void r4(up request, g80 callback) throws RemoteException {
        callback.a();
    }
}
