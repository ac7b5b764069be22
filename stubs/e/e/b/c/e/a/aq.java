// Stand-in for Google Mobile Ads (play-services-ads): the SDK's settings manager that the loader's
// initialisation block drives.
package e.e.b.c.e.a;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Initialisation state of the SDK, shared by the process. With the stand-in's flag off and a
 * version that does not end in "0", the loader itself posts the ready report (xp).
 */
public final class aq {
    private static aq instance;

    /** Listeners waiting for initialisation to finish. */
    public final List<e.e.b.c.a.x.c_2> b = new ArrayList<>();
    /** Lock of this state. */
    public final Object c = new Object();
    /** The SDK client; made by d(Context). */
    public Client d;
    /** Initialisation has started. */
    public boolean e_4;
    /** Initialisation has finished. */
    public boolean f;
    /** The request settings (none in the stand-in). */
    public final Object g = new Object();
    /** The status reported to the listeners. */
    public e.e.b.c.a.x.b_2 h;

    public static synchronized aq a() {
        if (instance == null) {
            instance = new aq();
        }
        return instance;
    }

    /** The SDK version. */
    public String b() {
        return "1.0.1";
    }

    public e.e.b.c.a.x.b_2 c() {
        return h;
    }

    public void d(Context context) {
        if (d == null) {
            d = new Client();
        }
    }

    /**
     * The SDK client. The stand-in has no ad service behind it, so it only takes what it is given.
     */
    public static final class Client {
        private zp initListener;
        private n10 adapters;

        public void Q2(zp initListener) throws RemoteException {
            this.initListener = initListener;
        }

        public void y2(n10 adapters) throws RemoteException {
            this.adapters = adapters;
        }

        /** Starts the client; nothing to start here. */
        public void b() throws RemoteException {
        }

        public void u2(String adUnitId, e.e.b.c.c.b_2<?> context) throws RemoteException {
        }
    }
}
