// Stand-in for BinaryPrefs (com.ironz:binaryprefs) XorKeyEncryption: the key is only held.
package e.f.a.g;

/**
 * Key encryption with the given key bytes. The stand-in keeps the key and stores keys as they are.
 */
public final class d_2 {
    private final byte[] key;

    public d_2(byte[] key) {
        this.key = key.clone();
    }
}
