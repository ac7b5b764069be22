/*
 * Request body for registerPlayer describing the device and app: language, country, API level,
 * device name and version code, each set through its own setter. Unset strings stay null and unset
 * ints stay 0.
 */
package com.jalsario.findthedifferences.api;

public class RegistrationBody {
    private String language;
    private String country;
    private int androidApiLevel;
    private String device;
    private int versionCode;

    public void setAndroidApiLevel(int androidApiLevel) {
        this.androidApiLevel = androidApiLevel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
