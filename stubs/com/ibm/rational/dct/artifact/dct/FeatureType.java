/* Stand-in for the client framework's dct model interface FeatureType; called members only. */

package com.ibm.rational.dct.artifact.dct;

import org.eclipse.emf.ecore.EObject;

/**
 * The feature type of a location, as a model object.
 */
public interface FeatureType extends EObject {

} // FeatureType
