// Stand-in for Google Mobile Ads (play-services-ads): the status reported when initialisation
// runs without the SDK's init service.
package e.e.b.c.e.a;

/**
 * The status of a settings manager that is ready.
 */
public final class yp implements e.e.b.c.a.x.b_2 {
    private final aq settingManager;

    public yp(aq settingManager) {
        this.settingManager = settingManager;
    }
}
