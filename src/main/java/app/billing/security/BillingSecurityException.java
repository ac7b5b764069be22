/*
 * Checked exception that the purchase verifier catches around Base64 decoding.
 */
package app.billing.security;

public final class BillingSecurityException extends Exception {

    public BillingSecurityException(String msg) {
        super(msg);
    }
}
