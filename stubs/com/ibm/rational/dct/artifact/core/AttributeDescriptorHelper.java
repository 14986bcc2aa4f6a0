/* Stand-in for the client framework's artifact model interface AttributeDescriptorHelper; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Fills delayed choice lists of a descriptor when they are opened.
 */
public interface AttributeDescriptorHelper extends EObject {

    void retrieveAndSetDelayedChoicesList(AttributeDescriptor attributeDescriptor, Action action, ProviderLocation providerLocation,
            EList artifactList);

    boolean retrieveAndSetHardLimitDelayedChoicesList(AttributeDescriptor attributeDescriptor, Action action,
            ProviderLocation providerLocation, EList artifactList, boolean hardLimit) throws ProviderException;

} // AttributeDescriptorHelper
