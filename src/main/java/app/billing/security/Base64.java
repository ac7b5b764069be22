package app.billing.security;

/**
 * Base64 decoding for keys and signatures that reports bad input as a checked
 * BillingSecurityException.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Malformed characters or padding raise IllegalArgumentException, which is rethrown with the
     * same message.
     */
    public static byte[] decode(String s) throws BillingSecurityException {
        try {
            return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new BillingSecurityException(e.getMessage());
        }
    }
}
