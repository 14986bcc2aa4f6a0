/* Stand-in for the client framework's artifact model interface QueryParameterList; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The conditions of a query.
 */
public interface QueryParameterList extends EObject {

    EList getParameterList();

} // QueryParameterList
