// Stand-in for Google Mobile Ads (play-services-ads): the settings manager's listener for the
// client's initialisation.
package e.e.b.c.e.a;

/**
 * Handed to the client; the stand-in's client never reports through it.
 */
public final class zp {
    private final aq settingManager;

    public zp(aq settingManager) {
        this.settingManager = settingManager;
    }
}
