/* Stand-in for the client framework's artifact model interface ActionSeparator; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * A separator between menu entries; it has no action.
 */
public interface ActionSeparator extends ActionWidget {

} // ActionSeparator
