/* Stand-in for the client framework's artifact model interface StringAttributeValue; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * A text value.
 */
public interface StringAttributeValue extends AttributeValue {

} // StringAttributeValue
