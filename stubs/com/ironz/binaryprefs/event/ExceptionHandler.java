// Stand-in for BinaryPrefs (com.ironz:binaryprefs) ExceptionHandler: the printing one.
package com.ironz.binaryprefs.event;

/**
 * Reports failures of background store tasks.
 */
public final class ExceptionHandler {
    /** Prints the failure. */
    public static final ExceptionHandler PRINT = new ExceptionHandler();

    private ExceptionHandler() {
    }

    public void handle(Exception failure) {
        failure.printStackTrace();
    }
}
