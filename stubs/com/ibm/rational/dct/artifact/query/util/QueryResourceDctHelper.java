/* Stand-in for the client framework's query resource helper QueryResourceDctHelper; called members only. */

package com.ibm.rational.dct.artifact.query.util;

import com.ibm.rational.dct.artifact.core.Provider;
import com.ibm.rational.dct.artifact.core.ProviderFactory;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.core.util.LoggedInProviderLocations;
import com.ibm.rational.query.core.QueryResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Finds the provider location a query resource belongs to: the location whose query list holds
 * the resource (directly or through its folders).
 */
public class QueryResourceDctHelper {

    private QueryResource queryResource;

    public QueryResourceDctHelper(QueryResource queryResource) {
        this.queryResource = queryResource;
    }

    /**
     * Walks up from the resource to its top container and answers the location that holds that
     * container as its query list, or null. The same location object is answered every time.
     */
    public ProviderLocation getProviderLocation() {
        Object current = queryResource;
        Object top = null;
        while (current != null) {
            if (current instanceof ProviderLocation) {
                return (ProviderLocation) current;
            }
            top = current;
            Object next = null;
            if (current instanceof QueryResource) {
                next = ((QueryResource) current).getContainer();
            }
            if (next == null && current instanceof EObject) {
                next = ((EObject) current).eContainer();
            }
            current = next;
        }
        if (top == null) {
            return null;
        }
        Iterator i = candidateLocations().iterator();
        while (i.hasNext()) {
            ProviderLocation location = (ProviderLocation) i.next();
            EStructuralFeature feature = location.eClass().getEStructuralFeature("queryList");
            if (feature != null && location.eGet(feature, false) == top) {
                return location;
            }
        }
        return null;
    }

    private List candidateLocations() {
        List locations = new ArrayList();
        Iterator providers = ProviderFactory.getProviders().iterator();
        while (providers.hasNext()) {
            Provider provider = (Provider) providers.next();
            locations.addAll(provider.getLocationList());
            List loggedIn = LoggedInProviderLocations.getInstance().getProviderLocations(provider.getName());
            if (loggedIn != null) {
                locations.addAll(loggedIn);
            }
        }
        locations.addAll(LoggedInProviderLocations.getInstance().getAllProviderLocations());
        return locations;
    }

} // QueryResourceDctHelper
