// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ExceptionHandler: the printing one.
package e.f.a.h;

/**
 * Reports failures of background store tasks.
 */
public final class b_2 {
    /** Prints the failure. */
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public void a(Exception failure) {
        failure.printStackTrace();
    }
}
