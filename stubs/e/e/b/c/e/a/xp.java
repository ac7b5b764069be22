// Stand-in for Google Mobile Ads (play-services-ads): the posted report that initialisation is
// done.
package e.e.b.c.e.a;

/**
 * Marks the settings manager initialised and tells the listener.
 */
public final class xp implements Runnable {
    private final aq settingManager;
    private final e.e.b.c.a.x.c_2 listener;

    public xp(aq settingManager, e.e.b.c.a.x.c_2 listener) {
        this.settingManager = settingManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (settingManager.c) {
            settingManager.e_4 = false;
            settingManager.f = true;
            settingManager.b.remove(listener);
        }
        listener.a(settingManager.h);
    }
}
