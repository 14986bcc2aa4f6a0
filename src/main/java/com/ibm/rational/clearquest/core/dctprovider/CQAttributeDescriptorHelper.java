package com.ibm.rational.clearquest.core.dctprovider;

import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeDescriptorHelper;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CQ Attribute Descriptor Helper</b></em>': fills the
 * delayed choice lists of a field.
 */
public interface CQAttributeDescriptorHelper extends AttributeDescriptorHelper {

    /**
     * Declares no checked exception and returns nothing, unlike the hard-limit variant below.
     */
    void retrieveAndSetDelayedChoicesList(AttributeDescriptor attributeDescriptor, Action action,
            ProviderLocation provider, EList selected);

    /**
     * Returns a boolean and may throw ProviderException; alwaysRePopulate is passed through from
     * the caller.
     */
    boolean retrieveAndSetHardLimitDelayedChoicesList(AttributeDescriptor attributeDescriptor, Action action,
            ProviderLocation provider, EList selected, boolean alwaysRePopulate) throws ProviderException;

} // CQAttributeDescriptorHelper
