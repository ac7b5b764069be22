// Stand-in for Google Mobile Ads (play-services-ads) RewardedAd.
package e.e.b.c.a.d0;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A loaded rewarded ad: a() sets its full-screen callback, b() shows it.
 */
public abstract class a_2 {
    public abstract void a(e.e.b.c.a.l_2 callback);

    public abstract void b(Activity activity, OnUserEarnedRewardListener listener);
}
