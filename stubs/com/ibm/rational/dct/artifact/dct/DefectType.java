/* Stand-in for the client framework's dct model interface DefectType; called members only. */

package com.ibm.rational.dct.artifact.dct;

import org.eclipse.emf.ecore.EObject;

/**
 * The defect type of a location, as a model object.
 */
public interface DefectType extends EObject {

} // DefectType
