/* Stand-in for the client framework's location listener interface IProviderLocationChangeListener; called members only. */

package com.ibm.rational.dct.core.util;

import com.ibm.rational.dct.artifact.core.ProviderLocation;

/**
 * Listens to changes of provider locations (disconnect, time-out, terminate, restore).
 */
public interface IProviderLocationChangeListener {

    /**
     * Handles the event; answering {@link ProviderLocationChangeDispatcher#STOP_LISTENING} (2)
     * unregisters the listener, {@link ProviderLocationChangeDispatcher#VETO} (1) vetoes.
     */
    int providerLocationChanged(ProviderLocationChangeEvent event);

    void cleanupOnLogout(ProviderLocation providerLocation);

} // IProviderLocationChangeListener
