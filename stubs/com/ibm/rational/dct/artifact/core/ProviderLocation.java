/* Stand-in for the client framework's artifact model interface ProviderLocation; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A repository of a provider that a user logs in to.
 */
public interface ProviderLocation extends EObject {

    String getName();

    String getProviderServer();

    void setProviderServer(String value);

    Authentication getAuthentication();

    void setAuthentication(Authentication value);

    EList getArtifactTypeList() throws ProviderException;

    ArtifactType getArtifactType(String typeName);

    Provider getProvider();

    void setProvider(Provider value);

} // ProviderLocation
