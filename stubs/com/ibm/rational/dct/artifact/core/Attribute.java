/* Stand-in for the client framework's artifact model interface Attribute; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EObject;

/**
 * A named value of an artifact.
 */
public interface Attribute extends EObject {

    String getName();

    void setName(String value);

    String getProviderFieldName();

    void setProviderFieldName(String value);

    UI getUI();

    void setUI(UI value);

    AttributeDescriptor getDescriptor();

    void setDescriptor(AttributeDescriptor value);

    AttributeValue getValue();

    void setValue(AttributeValue value);

    void setValue(String value) throws ProviderException;

    boolean isHidden();

    void setHidden(boolean value);

    Artifact getAssocArtifact();

    void setAssocArtifact(Artifact value);

} // Attribute
