/*
 * Loads and shows one rewarded ad at a time and keeps a single static RewardedAd between calls.
 * showAd first makes sure the Mobile Ads SDK is initialized: if it is not, it queues a PendingShow
 * in AdsState and, when needed, drives the SDK's setting manager through initialization. Once the
 * SDK is ready, queued shows call loadAd with showAfterLoad set. loadAd sends one request through
 * the SDK's remote loader, stores the ad on success and calls showAd again when showAfterLoad is
 * set.
 */
package app.rewards.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdRequestBuilder;
import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ContextHolder;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.FlagRegistry;
import com.google.android.gms.internal.ads.InitCompleteNotifier;
import com.google.android.gms.internal.ads.MainThread;
import com.google.android.gms.internal.ads.MediationAdapters;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.ReadyInitializationStatus;
import com.google.android.gms.internal.ads.RewardedAdImpl;
import com.google.android.gms.internal.ads.RewardedAdLoadCallbackAdapter;
import com.google.android.gms.internal.ads.RewardedAdRemoteLoader;
import com.google.android.gms.internal.ads.SettingManagerInitListener;
import com.jalsario.findthedifferences.App;
import com.jalsario.findthedifferences.dialog.DialogTaskGift;
import com.jalsario.janes.journey.differences.R;

import java.util.Objects;

public class RewardedAdLoader {

    /**
     * Static, so a loaded ad is shared across the process and consumed by the first show. Null
     * means no ad is ready.
     */
    public static RewardedAd rewardedAd;
    public static final RewardedAdLoader instance = new RewardedAdLoader();

    /**
     * Guards against overlapping requests and is cleared only by the load callbacks.
     */
    public boolean loading;

    /**
     * Makes onAdLoaded show the ad immediately. It is reset when a shown ad is displayed,
     * dismissed or fails to show.
     */
    public boolean showAfterLoad;

    public final void loadAd(final Activity activity, final RewardCallback callback) {
        // A second call during a load is dropped, so its callback receives no loading
        // notifications.
        if (loading) {
            return;
        }

        ((DialogTaskGift.DoubleRewardCallback) callback).onLoadingStarted();

        loading = true;

        AdRequestBuilder request = new AdRequestBuilder();
        request.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestParcel req = new AdRequestParcel(request);
        App context = App.instance;

        // Both outcomes clear loading before notifying, so the callback may start a new load right
        // away.
        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loading = false;
                // A failed load discards any previously stored ad.
                rewardedAd = null;
                ((DialogTaskGift.DoubleRewardCallback) callback).onLoadingFinished();
                Toast.makeText(
                        App.instance,
                        R.string.no_rewarded_ads_message,
                        Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                loading = false;
                rewardedAd = ad;
                ((DialogTaskGift.DoubleRewardCallback) callback).onLoadingFinished();
                // showAfterLoad is not cleared here; showAd's content callbacks reset it.
                if (showAfterLoad) {
                    showAd(activity, callback);
                }
            }
        };

        // Request the rewarded ad through the SDK's remote loader.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull("ca-app-pub-0000000000000000/0000000000", "AdUnitId cannot be null.");
        Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
        RewardedAdImpl adRequester = new RewardedAdImpl(context, "ca-app-pub-0000000000000000/0000000000");
        try {
            RewardedAdRemoteLoader remoteLoader = adRequester.loader;
            // Without a remote loader nothing is requested and neither load callback runs. loading
            // then stays true, and later loadAd calls return early.
            if (remoteLoader != null) {
                remoteLoader.loadAd(AdRequestConverter.instance.convert(adRequester.context, req), new RewardedAdLoadCallbackAdapter(loadCallback, adRequester));
            }
        } catch (RemoteException remoteError) {
            // A remote failure is only logged, and loading likewise stays set.
            AdsLog.logError("#007 Could not call remote method.", remoteError);
        }
    }

    /**
     * Shows the stored ad when the SDK is ready. Otherwise it loads first or waits for
     * initialization, and each route comes back here to show.
     */
    public void showAd(final Activity activity, final RewardCallback callback) {
        // A finishing activity makes the call return silently, without notifying the callback.
        if (activity.isFinishing()) {
            return;
        }

        if (AdsState.instance.initialized) {
            if (rewardedAd != null) {
                // A one-element array lets RewardHolder record the reward so the dismiss handler
                // can read it later.
                final boolean[] rewarded = {false};

                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The reward flag decides the outcome: rewarded users get
                        // onRewardedAdClosed, others get onSkip.
                        showAfterLoad = false;
                        rewardedAd = null;
                        if (rewarded[0]) {
                            ((DialogTaskGift.DoubleRewardCallback) callback).onRewardedAdClosed();
                        } else {
                            ((DialogTaskGift.DoubleRewardCallback) callback).onSkip();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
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
                    public void onAdShowedFullScreenContent() {
                        // Clearing the ad on display keeps this ad object from being shown twice.
                        showAfterLoad = false;
                        rewardedAd = null;
                    }
                });


                rewardedAd.show(activity, new RewardHolder(rewarded));


            } else {
                // No ad yet, so load one and let onAdLoaded call showAd back.
                showAfterLoad = true;
                loadAd(activity, callback);
            }
        } else {

            ((DialogTaskGift.DoubleRewardCallback) callback).onLoadingStarted();
            // The caller sees loading start now, and the show is parked as a PendingShow that
            // later runs loadAd.
            AdsState state = AdsState.instance;
            PendingShow pendingShow = new PendingShow(this, activity, callback);
            // While initialization is underway the show is only queued, and SdkReadyListener
            // drains the queue on completion.
            if (state.initializing) {
                state.pendingCallbacks.add(pendingShow);
            } else if (state.initialized) {
                pendingShow.run();
            } else {
                // The first request starts initialization itself and marks the shared state, so
                // later showAd calls only queue.
                state.initializing = true;
                state.pendingCallbacks.add(pendingShow);
                App context = App.instance;
                SdkReadyListener initListener = new SdkReadyListener(state);
                // Initialize the ads SDK; pending shows run once it reports ready.
                MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
                // The SDK's setting manager may already be initializing or done. Under its lock
                // the listener is queued, called at once, or initialization starts here.
                synchronized (settingManager.lock) {
                    if (settingManager.initializing) {
                        MobileAdsSettingManager.getInstance().listeners.add(initListener);
                    } else if (settingManager.initialized) {
                        // Already initialized, so the listener runs synchronously, draining the
                        // queue and starting the load while the lock is held.
                        initListener.onInitializationComplete(settingManager.getInitializationStatus());
                    } else {
                        settingManager.initializing = true;
                        MobileAdsSettingManager.getInstance().listeners.add(initListener);
                        // This check comes after the manager is flagged initializing and the
                        // listener is queued.
                        if (context == null) {
                            throw new IllegalArgumentException("Context cannot be null.");
                        }
                        try {
                            // Sets up the client, registers SettingManagerInitListener for the
                            // completion signal, then starts initialization.
                            if (ContextHolder.instance == null) {
                                ContextHolder.instance = new ContextHolder();
                            }
                            ContextHolder.instance.init(context, null);
                            settingManager.createClient(context);
                            settingManager.client.setInitListener(new SettingManagerInitListener(settingManager));
                            settingManager.client.setMediationAdapters(new MediationAdapters());
                            settingManager.client.initialize();
                            settingManager.client.registerAdUnit(null, ObjectWrapper.wrap(null));
                            Objects.requireNonNull(settingManager.requestConfiguration);
                            Objects.requireNonNull(settingManager.requestConfiguration);
                            AdsFlags.load(context);
                            Flag<Boolean> initFlag = AdsFlags.initServiceEnabled;
                            // When the init-service flag is off and the version string does not
                            // end in 0, readiness is declared locally. The listener is then
                            // notified later on the main thread through a posted
                            // InitCompleteNotifier.
                            if (!FlagRegistry.instance.flags.get(initFlag).booleanValue() && !settingManager.getVersionString().endsWith("0")) {
                                AdsLog.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                settingManager.initializationStatus = new ReadyInitializationStatus(settingManager);
                                MainThread.handler.post(new InitCompleteNotifier(settingManager, initListener));
                            }
                        } catch (RemoteException remoteError) {
                            AdsLog.logError("MobileAdsSettingManager initialization failed", remoteError);
                        }
                    }
                }
            }

        }
    }

    /**
     * Marker interface; the loader casts each instance to DialogTaskGift.DoubleRewardCallback
     * before use.
     */
    public interface RewardCallback {
    }
}
