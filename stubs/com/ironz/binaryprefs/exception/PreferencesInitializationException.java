// Stand-in for BinaryPrefs (com.ironz:binaryprefs) PreferencesInitializationException.
package com.ironz.binaryprefs.exception;

/**
 * Thrown when a store cannot be built.
 */
public class PreferencesInitializationException extends RuntimeException {
    public PreferencesInitializationException(String message) {
        super(message);
    }
}
