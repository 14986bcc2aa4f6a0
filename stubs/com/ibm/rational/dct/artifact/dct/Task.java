/* Stand-in for the client framework's dct model interface Task; called members only. */

package com.ibm.rational.dct.artifact.dct;

import org.eclipse.emf.ecore.EObject;

/**
 * A task of a location; provider locations may not support tasks.
 */
public interface Task extends EObject {

} // Task
