/* Stand-in for the client framework's provider output event factory ProviderOutputEventConstructionFactory; called members only. */

package com.ibm.rational.dct.core.util;

import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds provider output events and delivers each to the registered listeners.
 */
public class ProviderOutputEventConstructionFactory {

    private static final List listeners = new ArrayList();

    private ProviderOutputEventConstructionFactory() {
    }

    public static void addProviderOutputListener(IProviderOutputListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeProviderOutputListener(IProviderOutputListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public static void fireErrorEvent(Object artifact, int code, String message, int severity, ProviderLocation loc) {
        fire(new ProviderOutputEvent(artifact, code, message, null, severity, loc));
    }

    /**
     * Reports an error message; the map holds the objects the message is about.
     */
    public static void fireErrorEvent(Map artifacts, int code, String message) {
        fire(new ProviderOutputEvent(artifacts, code, message, null, 1, null));
    }

    public static void fireExceptionEvent(Object artifact, int code, Exception exception, int severity,
            ProviderLocation loc) {
        fire(new ProviderOutputEvent(artifact, code, null, exception, severity, loc));
    }

    public static void fireExceptionEvent(Object artifact, int code, Exception exception) {
        fire(new ProviderOutputEvent(artifact, code, null, exception, 1, null));
    }

    private static void fire(ProviderOutputEvent event) {
        List copy;
        synchronized (listeners) {
            copy = new ArrayList(listeners);
        }
        Iterator i = copy.iterator();
        while (i.hasNext()) {
            ((IProviderOutputListener) i.next()).providerOutput(event);
        }
    }

} // ProviderOutputEventConstructionFactory
