/* Stand-in for the client framework's artifact model interface StringHolder; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EObject;

/**
 * A string as a model object.
 */
public interface StringHolder extends EObject {

    String getString();

    void setString(String value);

} // StringHolder
