// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ValueEncryption: only the no-op one is used.
package com.ironz.binaryprefs.encryption;

/**
 * Value encryption; NO_OP leaves values as they are.
 */
public final class ValueEncryption {
    /** No encryption. */
    public static final ValueEncryption NO_OP = new ValueEncryption();

    private ValueEncryption() {
    }
}
