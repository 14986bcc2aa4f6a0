/* Stand-in for the client framework's provider output listener IProviderOutputListener; called members only. */

package com.ibm.rational.dct.core.util;

/**
 * Receives the messages and exceptions that providers report.
 */
public interface IProviderOutputListener {

    void providerOutput(ProviderOutputEvent event);

} // IProviderOutputListener
