// Stand-in for Google Mobile Ads (play-services-ads): the posted report that initialisation is
// done.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Marks the settings manager initialised and tells the listener.
 */
public final class InitCompleteNotifier implements Runnable {
    private final MobileAdsSettingManager settingManager;
    private final OnInitializationCompleteListener listener;

    public InitCompleteNotifier(MobileAdsSettingManager settingManager, OnInitializationCompleteListener listener) {
        this.settingManager = settingManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (settingManager.lock) {
            settingManager.initializing = false;
            settingManager.initialized = true;
            settingManager.listeners.remove(listener);
        }
        listener.onInitializationComplete(settingManager.initializationStatus);
    }
}
