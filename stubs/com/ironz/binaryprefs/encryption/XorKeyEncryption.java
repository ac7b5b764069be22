// Stand-in for BinaryPrefs (com.ironz:binaryprefs) XorKeyEncryption: the key is only held.
package com.ironz.binaryprefs.encryption;

/**
 * Key encryption with the given key bytes. The stand-in keeps the key and stores keys as they are.
 */
public final class XorKeyEncryption {
    private final byte[] key;

    public XorKeyEncryption(byte[] key) {
        this.key = key.clone();
    }
}
