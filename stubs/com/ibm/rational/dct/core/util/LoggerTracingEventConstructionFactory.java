/* Stand-in for the client framework's trace event factory LoggerTracingEventConstructionFactory; called members only. */

package com.ibm.rational.dct.core.util;

/**
 * Fires trace messages. Tracing is off in this stand-in, so the messages are dropped.
 */
public class LoggerTracingEventConstructionFactory {

    private LoggerTracingEventConstructionFactory() {
    }

    public static void fireLoggerTracingEvent(String message, Object extra) {
        // tracing is off
    }

} // LoggerTracingEventConstructionFactory
