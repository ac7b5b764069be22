// Stand-in for Google Mobile Ads (play-services-ads): the SDK's settings manager that the loader's
// initialisation block drives.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Initialisation state of the SDK, shared by the process. With the stand-in's flag off and a
 * version that does not end in "0", the loader itself posts the ready report (InitCompleteNotifier).
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** Listeners waiting for initialisation to finish. */
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /** Lock of this state. */
    public final Object lock = new Object();
    /** The SDK client; made by createClient(Context). */
    public Client client;
    /** Initialisation has started. */
    public boolean initializing;
    /** Initialisation has finished. */
    public boolean initialized;
    /** The request settings (none in the stand-in). */
    public final Object requestConfiguration = new Object();
    /** The status reported to the listeners. */
    public InitializationStatus initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** The SDK version. */
    public String getVersionString() {
        return "1.0.1";
    }

    public InitializationStatus getInitializationStatus() {
        return initializationStatus;
    }

    public void createClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    /**
     * The SDK client. The stand-in has no ad service behind it, so it only takes what it is given.
     */
    public static final class Client {
        private SettingManagerInitListener initListener;
        private MediationAdapters adapters;

        public void setInitListener(SettingManagerInitListener initListener) throws RemoteException {
            this.initListener = initListener;
        }

        public void setMediationAdapters(MediationAdapters adapters) throws RemoteException {
            this.adapters = adapters;
        }

        /** Starts the client; nothing to start here. */
        public void initialize() throws RemoteException {
        }

        public void registerAdUnit(String adUnitId, IObjectWrapper context) throws RemoteException {
        }
    }
}
