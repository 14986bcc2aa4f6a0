/* Stand-in for the client framework's location event class ProviderLocationChangeEvent; called members only. */

package com.ibm.rational.dct.core.util;

import com.ibm.rational.dct.artifact.core.ProviderLocation;

/**
 * A change of a provider location. Event types: 3 disconnected or logged out, 7 about to time
 * out, 8 terminated, 9 restored.
 */
public class ProviderLocationChangeEvent {

    private int eventType;

    private ProviderLocation providerLocation;

    public ProviderLocationChangeEvent(int eventType, ProviderLocation providerLocation) {
        this.eventType = eventType;
        this.providerLocation = providerLocation;
    }

    public int getEventType() {
        return eventType;
    }

    public ProviderLocation getProviderLocation() {
        return providerLocation;
    }

} // ProviderLocationChangeEvent
