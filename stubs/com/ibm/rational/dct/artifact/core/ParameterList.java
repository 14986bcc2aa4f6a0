/* Stand-in for the client framework's artifact model interface ParameterList; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The parameters of an action.
 */
public interface ParameterList extends EObject {

    EList getParameterList();

} // ParameterList
