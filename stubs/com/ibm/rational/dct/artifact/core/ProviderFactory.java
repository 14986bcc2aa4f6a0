/* Stand-in for the client framework's provider registry ProviderFactory; called members only. */

package com.ibm.rational.dct.artifact.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds providers by name, ignoring case as URI schemes do. A provider is created and registered
 * the first time its name is asked for, so every name resolves to one provider for the life of the JVM.
 */
public class ProviderFactory {

    private static final Map providers = new HashMap();

    private ProviderFactory() {
    }

    public static Provider getProvider(String name) {
        synchronized (providers) {
            Provider provider = (Provider) providers.get(name.toLowerCase());
            if (provider == null) {
                provider = CoreFactory.eINSTANCE.createProvider();
                provider.setName(name);
                providers.put(name.toLowerCase(), provider);
            }
            return provider;
        }
    }

    /**
     * Answers the providers registered so far.
     */
    public static List getProviders() {
        synchronized (providers) {
            return new ArrayList(providers.values());
        }
    }

} // ProviderFactory
