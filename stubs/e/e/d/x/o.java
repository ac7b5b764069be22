// Stand-in for Firebase Remote Config FirebaseRemoteConfigSettings (with its Builder b_2).
package e.e.d.x;

/**
 * The settings: one time in seconds (most likely the minimum fetch interval).
 */
public final class o {
    private final long seconds;

    /** The second argument is always null. */
    public o(b_2 builder, Object unused) {
        seconds = builder.seconds;
    }

    public static final class b_2 {
        private long seconds;

        public b_2 a(long seconds) {
            this.seconds = seconds;
            return this;
        }
    }
}
