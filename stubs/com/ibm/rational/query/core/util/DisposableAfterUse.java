/* Stand-in for the client framework's marker interface DisposableAfterUse; called members only. */
package com.ibm.rational.query.core.util;

/**
 * Marks an iterator whose items may be released once they have been consumed.
 */
public interface DisposableAfterUse {
} // DisposableAfterUse
