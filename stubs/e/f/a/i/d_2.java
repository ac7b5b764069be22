// Stand-in for BinaryPrefs (com.ironz:binaryprefs) PreferencesInitializationException.
package e.f.a.i;

/**
 * Thrown when a store cannot be built.
 */
public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
