// Stand-in for Google Mobile Ads (play-services-ads): the registry whose d reads the flags.
package e.e.b.c.e.a;

/**
 * Gives each flag its default value.
 */
public final class ln {
    public static final ln a = new ln();

    public final Flags d = new Flags();

    public static final class Flags {
        public <T> T a(er<T> flag) {
            return flag.defaultValue;
        }
    }
}
