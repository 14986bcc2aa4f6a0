/* Stand-in for the client framework's artifact model interface ListAttributeValue; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * A value holding a list of items; getValue() answers the EList.
 */
public interface ListAttributeValue extends AttributeValue {

} // ListAttributeValue
