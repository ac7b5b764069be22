// Stand-in for Google Mobile Ads (play-services-ads): the RewardedAd the SDK loads.
package e.e.b.c.e.a;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A rewarded ad. Showing it reports it shown, grants the reward and reports it dismissed, all at
 * once.
 */
public final class c80 extends e.e.b.c.a.d0.a_2 {
    /** Its loader. */
    public final t70 a = new t70();
    /** The context it was made with. */
    public final Context b;

    private final String adUnitId;
    private e.e.b.c.a.l_2 callback;

    public c80(Context context, String adUnitId) {
        b = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void a(e.e.b.c.a.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) {
            callback.c();
        }
        listener.onUserEarnedReward();
        if (callback != null) {
            callback.a();
        }
    }
}
