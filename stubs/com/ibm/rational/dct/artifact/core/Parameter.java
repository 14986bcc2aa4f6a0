/* Stand-in for the client framework's artifact model interface Parameter; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * An input of an action.
 */
public interface Parameter extends EObject {

    String getName();

    void setName(String value);

    String getProviderFieldName();

    void setProviderFieldName(String value);

    boolean isReadOnly();

    void setReadOnly(boolean value);

    boolean isHidden();

    void setHidden(boolean value);

    boolean isFileResource();

    void setFileResource(boolean value);

    AttributeValue getValue();

    void setValue(AttributeValue value);

    void setValue(String value) throws ProviderException;

    HelpProvider getHelp();

    void setHelp(HelpProvider value);

    AttributeDescriptor getDescriptor();

    void setDescriptor(AttributeDescriptor value);

    Artifact getAssocArtifact();

    void setAssocArtifact(Artifact value);

    UI getUI();

    void setUI(UI value);

    AttributeValue getProviderValue();

    void setProviderValue(AttributeValue value);

    String getMessageText();

    void setMessageText(String value);

    String formatUserInputs(Action action, String userInputs, EList userSelections, ProviderLocation providerLocation);

} // Parameter
