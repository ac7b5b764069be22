// Stand-in for Google Mobile Ads (play-services-ads): the settings manager's listener for the
// client's initialisation.
package com.google.android.gms.internal.ads;

/**
 * Handed to the client; the stand-in's client never reports through it.
 */
public final class SettingManagerInitListener {
    private final MobileAdsSettingManager settingManager;

    public SettingManagerInitListener(MobileAdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }
}
