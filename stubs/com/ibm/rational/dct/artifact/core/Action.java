/* Stand-in for the client framework's artifact model interface Action; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * An operation on artifacts, run with a parameter list.
 */
public interface Action extends EObject {

    String getName();

    ParameterList getParameterList(EList artifacts, ProviderLocation loc) throws ProviderException;

    ActionResult doAction(EList artifacts, ParameterList parms, ProviderLocation loc) throws ProviderException;

} // Action
