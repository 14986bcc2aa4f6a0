/* Stand-in for the client framework's location event dispatcher ProviderLocationChangeDispatcher; called members only. */

package com.ibm.rational.dct.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Delivers provider location changes to the registered listeners.
 */
public class ProviderLocationChangeDispatcher {

    /** Listener answer: the listener vetoes the change (e.g. a time-out). */
    public static final int VETO = 1;

    /** Listener answer: unregister the listener. */
    public static final int STOP_LISTENING = 2;

    /** Event type of a disconnect or logout. */
    public static final int LOGOUT = 3;

    private static ProviderLocationChangeDispatcher instance = null;

    private final List listeners = new ArrayList();

    protected ProviderLocationChangeDispatcher() {
    }

    public static synchronized ProviderLocationChangeDispatcher getInstance() {
        if (instance == null) {
            instance = new ProviderLocationChangeDispatcher();
        }
        return instance;
    }

    /**
     * Registers the listener; a listener already registered is not added twice.
     */
    public void addProviderLocationChangeListener(IProviderLocationChangeListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeProviderLocationChangeListener(IProviderLocationChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Calls every registered listener with the event (over a copy of the list, so listeners may
     * register during the dispatch). A listener answering {@link #STOP_LISTENING} is unregistered.
     * On a logout event each listener also cleans up for the location. Answers {@link #VETO} when
     * a listener vetoed, else 0.
     */
    public int fireProviderLocationChangedEvent(ProviderLocationChangeEvent event) {
        List copy;
        synchronized (listeners) {
            copy = new ArrayList(listeners);
        }
        int result = 0;
        Iterator i = copy.iterator();
        while (i.hasNext()) {
            IProviderLocationChangeListener listener = (IProviderLocationChangeListener) i.next();
            int answer = listener.providerLocationChanged(event);
            if (event.getEventType() == LOGOUT) {
                listener.cleanupOnLogout(event.getProviderLocation());
            }
            if (answer == STOP_LISTENING) {
                removeProviderLocationChangeListener(listener);
            } else if (answer == VETO) {
                result = VETO;
            }
        }
        return result;
    }

} // ProviderLocationChangeDispatcher
