// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ValueEncryption: only the no-op one is used.
package e.f.a.g;

/**
 * Value encryption; a leaves values as they are.
 */
public final class c_2 {
    /** No encryption. */
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
