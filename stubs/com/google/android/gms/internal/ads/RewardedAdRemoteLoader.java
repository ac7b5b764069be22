// Stand-in for Google Mobile Ads (play-services-ads): the rewarded-ad loader of a RewardedAd.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Loads an ad at once: there is no ad server, so every request is filled.
 */
public final class RewardedAdRemoteLoader {
    public void loadAd(AdRequestParcel request, RewardedAdLoadCallbackAdapter callback) throws RemoteException {
        callback.onAdLoaded();
    }
}
