/* Stand-in for the client framework's artifact model interface Authentication; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EObject;

/**
 * The credentials of a provider location.
 */
public interface Authentication extends EObject {

    String getLoginName();

    void setLoginName(String value);

    String getPassword();

    void setPassword(String value);

    ProviderLocation getProviderLocation();

    void setProviderLocation(ProviderLocation value);

    ActionResult login() throws ProviderException;

} // Authentication
