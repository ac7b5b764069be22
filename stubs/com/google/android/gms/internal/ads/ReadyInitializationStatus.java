// Stand-in for Google Mobile Ads (play-services-ads): the status reported when initialisation
// runs without the SDK's init service.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The status of a settings manager that is ready.
 */
public final class ReadyInitializationStatus implements InitializationStatus {
    private final MobileAdsSettingManager settingManager;

    public ReadyInitializationStatus(MobileAdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }
}
