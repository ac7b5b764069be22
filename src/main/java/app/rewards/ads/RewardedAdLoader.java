package app.rewards.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.Toast;

import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.dialog.DialogTaskGift;
import com.jalsario.janes.journey.differences.R;

import e.e.b.c.a.l_2;
import e.e.b.c.a.m_2;
import e.e.b.c.e.a.aq;
import e.e.b.c.e.a.c80;
import e.e.b.c.e.a.er;
import e.e.b.c.e.a.g80;
import e.e.b.c.e.a.gb0;
import e.e.b.c.e.a.i10;
import e.e.b.c.e.a.lm;
import e.e.b.c.e.a.ln;
import e.e.b.c.e.a.mr;
import e.e.b.c.e.a.n10;
import e.e.b.c.e.a.t70;
import e.e.b.c.e.a.tp;
import e.e.b.c.e.a.up;
import e.e.b.c.e.a.xp;
import e.e.b.c.e.a.yp;
import e.e.b.c.e.a.zp;

import java.util.Objects;

/**
 * Loads and shows one rewarded ad at a time; the loaded ad is kept in a static field and cleared
 * once it is dismissed or fails to show.
 */
public class RewardedAdLoader {

    public static e.e.b.c.a.d0.a_2 rewardedAd;
    public static final RewardedAdLoader instance = new RewardedAdLoader();

    public boolean loading;

    public boolean showAfterLoad;

    public final void loadAd(final Activity activity, final RewardCallback callback) {
        // A second request while one is in flight is dropped, so the earlier callback alone gets
        // the load notifications.
        if (loading) {
            return;
        }

        ((DialogTaskGift.DoubleRewardCallback) callback).onLoadingStarted();

        loading = true;

        tp request = new tp();
        request.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        up req = new up(request);
        App context = App.instance;

        e.e.b.c.a.d0.b_2 loadCallback = new e.e.b.c.a.d0.b_2() {
            @Override
            public void a(m_2 loadAdError) {
                // The failure path clears loading and the cached ad so a later call can retry;
                // showAfterLoad stays as it was.
                loading = false;
                rewardedAd = null;
                ((DialogTaskGift.DoubleRewardCallback) callback).onLoadingFinished();
                Toast.makeText(
                        App.instance,
                        R.string.no_rewarded_ads_message,
                        Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void b(e.e.b.c.a.d0.a_2 ad) {
                loading = false;
                rewardedAd = ad;
                ((DialogTaskGift.DoubleRewardCallback) callback).onLoadingFinished();
                // Only shows when a show was requested; a plain preload just caches the ad for the
                // next showAd.
                if (showAfterLoad) {
                    showAd(activity, callback);
                }
            }
        };

        // Request the rewarded ad through the SDK's remote loader.
        e.e.b.c.a.w.a_2.h(context, "Context cannot be null.");
        e.e.b.c.a.w.a_2.h("ca-app-pub-0000000000000000/0000000000", "AdUnitId cannot be null.");
        e.e.b.c.a.w.a_2.h(loadCallback, "LoadCallback cannot be null.");
        c80 adRequester = new c80(context, "ca-app-pub-0000000000000000/0000000000");
        try {
            t70 remoteLoader = adRequester.a;
            // With no remote loader nothing is requested and loading stays true, so later loadAd
            // calls return early.
            if (remoteLoader != null) {
                remoteLoader.r4(lm.a.a(adRequester.b, req), new g80(loadCallback, adRequester));
            }
        } catch (RemoteException remoteError) {
            e.e.b.c.a.w.a_2.T2("#007 Could not call remote method.", remoteError);
        }
    }

    public void showAd(final Activity activity, final RewardCallback callback) {
        // Nothing is shown once the activity is finishing, and no callback fires.
        if (activity.isFinishing()) {
            return;
        }

        if (AdsState.instance.initialized) {
            if (rewardedAd != null) {
                // Array so the anonymous handler and RewardHolder share one mutable flag; it
                // starts false, so a dismissal without a reward reports onSkip.
                final boolean[] rewarded = {false};

                rewardedAd.a(new l_2() {
                    @Override
                    public void a() {
                        // Each outcome clears the cached ad so the same ad is never shown twice.
                        showAfterLoad = false;
                        rewardedAd = null;
                        if (rewarded[0]) {
                            ((DialogTaskGift.DoubleRewardCallback) callback).onRewardedAdClosed();
                        } else {
                            ((DialogTaskGift.DoubleRewardCallback) callback).onSkip();
                        }
                    }

                    @Override
                    public void b(e.e.b.c.a.a_2 adError) {
                        showAfterLoad = false;
                        rewardedAd = null;
                        ((DialogTaskGift.DoubleRewardCallback) callback).onError();
                        Toast.makeText(
                                App.instance,
                                R.string.no_rewarded_ads_message,
                                Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void c() {
                        // This handler only resets state and sends the callback nothing.
                        showAfterLoad = false;
                        rewardedAd = null;
                    }
                });


                rewardedAd.b(activity, new RewardHolder(rewarded));


            } else {
                // No cached ad: load one and show it when it arrives.
                showAfterLoad = true;
                loadAd(activity, callback);
            }
        } else {

            ((DialogTaskGift.DoubleRewardCallback) callback).onLoadingStarted();
            AdsState state = AdsState.instance;
            PendingShow pendingShow = new PendingShow(this, activity, callback);
            // Init already running: queue the show to run when the SDK reports ready.
            if (state.initializing) {
                state.pendingCallbacks.add(pendingShow);
            } else if (state.initialized) {
                pendingShow.run();
            } else {
                // First caller starts initialization; set before the SDK call so re-entrant calls
                // queue instead of starting it again.
                state.initializing = true;
                state.pendingCallbacks.add(pendingShow);
                App context = App.instance;
                SdkReadyListener initListener = new SdkReadyListener(state);
                // Initialize the ads SDK; pending shows run once it reports ready.
                aq settingManager = aq.a();
                // Under the setting manager lock: if init is in progress the listener is added, if
                // it has finished the listener is called at once, otherwise this call starts init.
                synchronized (settingManager.c) {
                    if (settingManager.e_4) {
                        aq.a().b.add(initListener);
                    } else if (settingManager.f) {
                        // Synchronous call: the queued show runs now, inside the lock.
                        initListener.a(settingManager.c());
                    } else {
                        settingManager.e_4 = true;
                        aq.a().b.add(initListener);
                        if (context == null) {
                            throw new IllegalArgumentException("Context cannot be null.");
                        }
                        try {
                            if (i10.a == null) {
                                i10.a = new i10();
                            }
                            i10.a.a(context, null);
                            settingManager.d(context);
                            settingManager.d.Q2(new zp(settingManager));
                            settingManager.d.y2(new n10());
                            settingManager.d.b();
                            settingManager.d.u2(null, new e.e.b.c.c.b_2<>(null));
                            Objects.requireNonNull(settingManager.g);
                            Objects.requireNonNull(settingManager.g);
                            mr.a(context);
                            er<Boolean> initFlag = mr.c3;
                            // When this flag is off and the version string does not end in "0",
                            // readiness is posted to the listener from here, so queued shows still
                            // run.
                            if (!ln.a.d.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                                e.e.b.c.a.w.a_2.E2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                settingManager.h = new yp(settingManager);
                                gb0.a.post(new xp(settingManager, initListener));
                            }
                        } catch (RemoteException remoteError) {
                            e.e.b.c.a.w.a_2.Q2("MobileAdsSettingManager initialization failed", remoteError);
                        }
                    }
                }
            }

        }
    }

    public interface RewardCallback {
    }
}
