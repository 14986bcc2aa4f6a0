/* Stand-in for the client framework's artifact model interface StringAttribute; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * An attribute holding text.
 */
public interface StringAttribute extends Attribute {

} // StringAttribute
