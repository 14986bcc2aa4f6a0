/* Stand-in for the client framework's provider output event ProviderOutputEvent; called members only. */

package com.ibm.rational.dct.core.util;

import com.ibm.rational.dct.artifact.core.ProviderLocation;

/**
 * A message or exception that a provider reports to the user, with a severity (2 = warning).
 */
public class ProviderOutputEvent {

    private Object source;

    private String message;

    private Exception exception;

    private int severity;

    private ProviderLocation providerLocation;

    public ProviderOutputEvent(Object source, int code, String message, Exception exception, int severity,
            ProviderLocation providerLocation) {
        this.source = source;
        this.message = message;
        this.exception = exception;
        this.severity = severity;
        this.providerLocation = providerLocation;
    }

    /**
     * Answers the artifact (or other object) the event is about; may be null.
     */
    public Object getSource() {
        return source;
    }

    /**
     * Answers the message text, or the exception's message for an exception event.
     */
    public String getMessage() {
        if (message == null && exception != null) {
            return exception.getMessage();
        }
        return message;
    }

    public int getSeverity() {
        return severity;
    }

    public ProviderLocation getProviderLocation() {
        return providerLocation;
    }

} // ProviderOutputEvent
