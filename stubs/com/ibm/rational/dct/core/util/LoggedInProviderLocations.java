/* Stand-in for the client framework's registry of logged-in locations LoggedInProviderLocations; called members only. */

package com.ibm.rational.dct.core.util;

import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The provider locations that are logged in. The host adds a location after its login
 * succeeds and removes it at logout.
 */
public class LoggedInProviderLocations {

    private static LoggedInProviderLocations instance = null;

    private final List locations = new ArrayList();

    protected LoggedInProviderLocations() {
    }

    public static synchronized LoggedInProviderLocations getInstance() {
        if (instance == null) {
            instance = new LoggedInProviderLocations();
        }
        return instance;
    }

    public synchronized void addProviderLocation(ProviderLocation location) {
        if (!locations.contains(location)) {
            locations.add(location);
        }
    }

    public synchronized void removeProviderLocation(ProviderLocation location) {
        locations.remove(location);
    }

    /**
     * Answers the logged-in locations of the named provider, or null when there are none.
     */
    public synchronized List getProviderLocations(String providerName) {
        List result = new ArrayList();
        Iterator i = locations.iterator();
        while (i.hasNext()) {
            ProviderLocation location = (ProviderLocation) i.next();
            Provider provider = location.getProvider();
            if (provider != null && provider.getName() != null && provider.getName().equals(providerName)) {
                result.add(location);
            }
        }
        return result.isEmpty() ? null : result;
    }

    public synchronized List getAllProviderLocations() {
        return new ArrayList(locations);
    }

} // LoggedInProviderLocations
