/* Stand-in for the client framework's artifact model interface ProductVersion; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EObject;

/**
 * The product version an artifact belongs to.
 */
public interface ProductVersion extends EObject {

    String getName();

    void setName(String value);

} // ProductVersion
