/* Stand-in for the client framework's artifact model interface AttributeDescriptor; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The type, choices and constraints of an attribute or parameter.
 */
public interface AttributeDescriptor extends EObject {

    String getName();

    void setName(String value);

    AttributeType getType();

    void setType(AttributeType value);

    boolean isRequired();

    void setRequired(boolean value);

    EList getChoicesList();

    boolean isNonChoicesAllowed();

    void setNonChoicesAllowed(boolean value);

    boolean isMultiSelect();

    void setMultiSelect(boolean value);

    boolean isMultiLines();

    void setMultiLines(boolean value);

    AttributeValue getDefaultValue();

    void setDefaultValue(AttributeValue value);

    boolean isChoicesDelayed();

    void setChoicesDelayed(boolean value);

    AttributeDescriptorHelper getAttributeDescriptorHelper();

    void setAttributeDescriptorHelper(AttributeDescriptorHelper value);

} // AttributeDescriptor
