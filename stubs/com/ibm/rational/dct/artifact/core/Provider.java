/* Stand-in for the client framework's artifact model interface Provider; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A provider (a kind of artifact repository) and the live list of its locations.
 */
public interface Provider extends EObject {

    String getName();

    void setName(String value);

    EList getLocationList();

    ProviderCallback getCallback();

    void setCallback(ProviderCallback value);

    ProviderLocation getLocation(String providerServer, String loginName);

} // Provider
