/* Stand-in for the client framework's item provider interface IAccessibleItemProvider; called members only. */
package com.ibm.rational.query.core.provider;

/**
 * An item provider that gives a text for screen readers.
 */
public interface IAccessibleItemProvider {
    String getAccessibleText(Object object);

} // IAccessibleItemProvider
