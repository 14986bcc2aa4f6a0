/* Stand-in for the client framework's artifact model interface DateAttribute; called members only. */

package com.ibm.rational.dct.artifact.core;

/**
 * An attribute holding a date.
 */
public interface DateAttribute extends Attribute {

} // DateAttribute
