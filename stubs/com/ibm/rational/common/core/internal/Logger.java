/* Stand-in for the client framework's error log Logger; called members only. */
package com.ibm.rational.common.core.internal;

/**
 * Writes errors to System.err; never throws.
 */
public class Logger {
    private Logger() {
    }

    public static void logError(String message, Throwable throwable) {
        try {
            System.err.println("ERROR: " + (message == null ? "" : message));
            if (throwable != null) {
                throwable.printStackTrace(System.err);
            }
        } catch (Throwable ignored) {
            // logging must never fail its caller
        }
    }

    public static void logError(Throwable throwable) {
        logError(throwable == null ? null : throwable.getMessage(), throwable);
    }

} // Logger
