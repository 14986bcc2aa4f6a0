/* Stand-in for the client framework's artifact model interface PrimaryKeyAttribute; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * The attribute that identifies an artifact.
 */
public interface PrimaryKeyAttribute extends Attribute {

} // PrimaryKeyAttribute
