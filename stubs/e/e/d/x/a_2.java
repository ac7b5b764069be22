// Stand-in for Firebase Remote Config: the task body of setConfigSettingsAsync.
package e.e.d.x;

import java.util.concurrent.Callable;

/**
 * Sets the settings on the remote config.
 */
public final class a_2 implements Callable<Void> {
    private final j_2 remoteConfig;
    private final o settings;

    public a_2(j_2 remoteConfig, o settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.settings = settings;
        return null;
    }
}
