/* Stand-in for the client framework's artifact model interface Product; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EObject;

/**
 * The product an artifact belongs to.
 */
public interface Product extends EObject {

    String getName();

    void setName(String value);

} // Product
