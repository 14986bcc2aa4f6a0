/* Stand-in for the client framework's provider callback interface ProviderCallback; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * Lets a provider ask the host for credentials.
 */
public interface ProviderCallback {

    Authentication getAuthentication(ProviderLocation providerLocation);

    boolean authenticationCanceled();

} // ProviderCallback
