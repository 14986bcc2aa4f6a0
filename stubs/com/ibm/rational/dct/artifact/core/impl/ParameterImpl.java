/* Stand-in for the client framework's artifact model class ParameterImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeValue;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.HelpProvider;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.dct.artifact.core.UI;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Parameter</b></em>'.
 * {@link #getUI()} never answers null. {@link #getValue()} answers the descriptor's default value
 * while the parameter's own value is untouched (not modified and empty).
 */
public class ParameterImpl extends EObjectImpl implements Parameter {

    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected static final String PROVIDER_FIELD_NAME_EDEFAULT = null;

    protected String providerFieldName = PROVIDER_FIELD_NAME_EDEFAULT;

    protected static final boolean READ_ONLY_EDEFAULT = false;

    protected boolean readOnly = READ_ONLY_EDEFAULT;

    protected static final boolean HIDDEN_EDEFAULT = false;

    protected boolean hidden = HIDDEN_EDEFAULT;

    protected static final boolean FILE_RESOURCE_EDEFAULT = false;

    protected boolean fileResource = FILE_RESOURCE_EDEFAULT;

    protected AttributeValue value = null;

    protected HelpProvider help = null;

    protected AttributeDescriptor descriptor = null;

    protected Artifact assocArtifact = null;

    protected UI uI = null;

    protected AttributeValue providerValue = null;

    protected static final String MESSAGE_TEXT_EDEFAULT = null;

    protected String messageText = MESSAGE_TEXT_EDEFAULT;

    protected ParameterImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getParameter();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__NAME, oldName, name));
    }

    public String getProviderFieldName() {
        return providerFieldName;
    }

    public void setProviderFieldName(String newProviderFieldName) {
        String oldProviderFieldName = providerFieldName;
        providerFieldName = newProviderFieldName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__PROVIDER_FIELD_NAME, oldProviderFieldName, providerFieldName));
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean newReadOnly) {
        boolean oldReadOnly = readOnly;
        readOnly = newReadOnly;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__READ_ONLY, oldReadOnly, readOnly));
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean newHidden) {
        boolean oldHidden = hidden;
        hidden = newHidden;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__HIDDEN, oldHidden, hidden));
    }

    public boolean isFileResource() {
        return fileResource;
    }

    public void setFileResource(boolean newFileResource) {
        boolean oldFileResource = fileResource;
        fileResource = newFileResource;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__FILE_RESOURCE, oldFileResource, fileResource));
    }

    public AttributeValue getValue() {
        if (value == null) {
            value = CoreFactory.eINSTANCE.createStringAttributeValue("");
        } else if (value.eIsProxy()) {
            value = (AttributeValue) eResolveProxy((InternalEObject) value);
        }
        // An untouched value falls back to the default value of the descriptor.
        if (!value.isModified() && descriptor != null && descriptor.getDefaultValue() != null
                && value.toString().length() == 0) {
            return descriptor.getDefaultValue();
        }
        return value;
    }

    public AttributeValue basicGetValue() {
        return value;
    }

    public HelpProvider getHelp() {
        if (help != null && help.eIsProxy()) {
            HelpProvider oldHelp = help;
            help = (HelpProvider) eResolveProxy((InternalEObject) help);
            if (help != oldHelp) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.PARAMETER__HELP, oldHelp, help));
            }
        }
        return help;
    }

    public HelpProvider basicGetHelp() {
        return help;
    }

    public void setHelp(HelpProvider newHelp) {
        HelpProvider oldHelp = help;
        help = newHelp;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__HELP, oldHelp, help));
    }

    public AttributeDescriptor getDescriptor() {
        if (descriptor != null && descriptor.eIsProxy()) {
            AttributeDescriptor oldDescriptor = descriptor;
            descriptor = (AttributeDescriptor) eResolveProxy((InternalEObject) descriptor);
            if (descriptor != oldDescriptor) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.PARAMETER__DESCRIPTOR, oldDescriptor, descriptor));
            }
        }
        return descriptor;
    }

    public AttributeDescriptor basicGetDescriptor() {
        return descriptor;
    }

    public void setDescriptor(AttributeDescriptor newDescriptor) {
        AttributeDescriptor oldDescriptor = descriptor;
        descriptor = newDescriptor;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__DESCRIPTOR, oldDescriptor, descriptor));
    }

    public Artifact getAssocArtifact() {
        if (assocArtifact != null && assocArtifact.eIsProxy()) {
            Artifact oldAssocArtifact = assocArtifact;
            assocArtifact = (Artifact) eResolveProxy((InternalEObject) assocArtifact);
            if (assocArtifact != oldAssocArtifact) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.PARAMETER__ASSOC_ARTIFACT, oldAssocArtifact, assocArtifact));
            }
        }
        return assocArtifact;
    }

    public Artifact basicGetAssocArtifact() {
        return assocArtifact;
    }

    public void setAssocArtifact(Artifact newAssocArtifact) {
        Artifact oldAssocArtifact = assocArtifact;
        assocArtifact = newAssocArtifact;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__ASSOC_ARTIFACT, oldAssocArtifact, assocArtifact));
    }

    public UI getUI() {
        if (uI == null) {
            uI = CoreFactory.eINSTANCE.createUI();
        } else if (uI.eIsProxy()) {
            uI = (UI) eResolveProxy((InternalEObject) uI);
        }
        return uI;
    }

    public UI basicGetUI() {
        return uI;
    }

    public void setUI(UI newUI) {
        UI oldUI = uI;
        uI = newUI;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__U_I, oldUI, uI));
    }

    public AttributeValue getProviderValue() {
        if (providerValue != null && providerValue.eIsProxy()) {
            AttributeValue oldProviderValue = providerValue;
            providerValue = (AttributeValue) eResolveProxy((InternalEObject) providerValue);
            if (providerValue != oldProviderValue) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.PARAMETER__PROVIDER_VALUE, oldProviderValue, providerValue));
            }
        }
        return providerValue;
    }

    public AttributeValue basicGetProviderValue() {
        return providerValue;
    }

    public void setProviderValue(AttributeValue newProviderValue) {
        AttributeValue oldProviderValue = providerValue;
        providerValue = newProviderValue;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__PROVIDER_VALUE, oldProviderValue, providerValue));
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String newMessageText) {
        String oldMessageText = messageText;
        messageText = newMessageText;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__MESSAGE_TEXT, oldMessageText, messageText));
    }

    /**
     * Replaces the value; a new value counts as modified.
     */
    public void setValue(AttributeValue newValue) {
        AttributeValue oldValue = value;
        value = newValue;
        if (value != null) {
            value.setModified(true);
        }
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER__VALUE, oldValue, value));
    }

    /**
     * Stores the text as a new string value, marked modified.
     */
    public void setValue(String newValue) throws ProviderException {
        setValue(CoreFactory.eINSTANCE.createStringAttributeValue(newValue));
    }

    /**
     * Formats what the user typed or selected as the value text: the selections joined with
     * spaces, or the typed text when nothing is selected.
     */
    public String formatUserInputs(Action action, String userInputs, EList userSelections, ProviderLocation loc) {
        if (userSelections == null || userSelections.size() == 0) {
            return userInputs == null ? "" : userInputs;
        }
        StringBuffer result = new StringBuffer();
        Iterator i = userSelections.iterator();
        while (i.hasNext()) {
            result.append(String.valueOf(i.next()));
            if (i.hasNext()) {
                result.append(' ');
            }
        }
        return result.toString();
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.PARAMETER__NAME:
                return getName();
            case CorePackage.PARAMETER__PROVIDER_FIELD_NAME:
                return getProviderFieldName();
            case CorePackage.PARAMETER__READ_ONLY:
                return isReadOnly() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.PARAMETER__HIDDEN:
                return isHidden() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.PARAMETER__FILE_RESOURCE:
                return isFileResource() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.PARAMETER__VALUE:
                if (resolve) return getValue();
                return basicGetValue();
            case CorePackage.PARAMETER__HELP:
                if (resolve) return getHelp();
                return basicGetHelp();
            case CorePackage.PARAMETER__DESCRIPTOR:
                if (resolve) return getDescriptor();
                return basicGetDescriptor();
            case CorePackage.PARAMETER__ASSOC_ARTIFACT:
                if (resolve) return getAssocArtifact();
                return basicGetAssocArtifact();
            case CorePackage.PARAMETER__U_I:
                if (resolve) return getUI();
                return basicGetUI();
            case CorePackage.PARAMETER__PROVIDER_VALUE:
                if (resolve) return getProviderValue();
                return basicGetProviderValue();
            case CorePackage.PARAMETER__DATA:
                return null;
            case CorePackage.PARAMETER__MESSAGE_TEXT:
                return getMessageText();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.PARAMETER__NAME:
                setName((String) newValue);
                return;
            case CorePackage.PARAMETER__PROVIDER_FIELD_NAME:
                setProviderFieldName((String) newValue);
                return;
            case CorePackage.PARAMETER__READ_ONLY:
                setReadOnly(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.PARAMETER__HIDDEN:
                setHidden(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.PARAMETER__FILE_RESOURCE:
                setFileResource(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.PARAMETER__VALUE:
                setValue((AttributeValue) newValue);
                return;
            case CorePackage.PARAMETER__HELP:
                setHelp((HelpProvider) newValue);
                return;
            case CorePackage.PARAMETER__DESCRIPTOR:
                setDescriptor((AttributeDescriptor) newValue);
                return;
            case CorePackage.PARAMETER__ASSOC_ARTIFACT:
                setAssocArtifact((Artifact) newValue);
                return;
            case CorePackage.PARAMETER__U_I:
                setUI((UI) newValue);
                return;
            case CorePackage.PARAMETER__PROVIDER_VALUE:
                setProviderValue((AttributeValue) newValue);
                return;
            case CorePackage.PARAMETER__DATA:
                return;
            case CorePackage.PARAMETER__MESSAGE_TEXT:
                setMessageText((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.PARAMETER__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case CorePackage.PARAMETER__PROVIDER_FIELD_NAME:
                return PROVIDER_FIELD_NAME_EDEFAULT == null ? providerFieldName != null : !PROVIDER_FIELD_NAME_EDEFAULT.equals(providerFieldName);
            case CorePackage.PARAMETER__READ_ONLY:
                return readOnly != READ_ONLY_EDEFAULT;
            case CorePackage.PARAMETER__HIDDEN:
                return hidden != HIDDEN_EDEFAULT;
            case CorePackage.PARAMETER__FILE_RESOURCE:
                return fileResource != FILE_RESOURCE_EDEFAULT;
            case CorePackage.PARAMETER__VALUE:
                return value != null;
            case CorePackage.PARAMETER__HELP:
                return help != null;
            case CorePackage.PARAMETER__DESCRIPTOR:
                return descriptor != null;
            case CorePackage.PARAMETER__ASSOC_ARTIFACT:
                return assocArtifact != null;
            case CorePackage.PARAMETER__U_I:
                return uI != null;
            case CorePackage.PARAMETER__PROVIDER_VALUE:
                return providerValue != null;
            case CorePackage.PARAMETER__DATA:
                return false;
            case CorePackage.PARAMETER__MESSAGE_TEXT:
                return MESSAGE_TEXT_EDEFAULT == null ? messageText != null : !MESSAGE_TEXT_EDEFAULT.equals(messageText);
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", providerFieldName: ");
        result.append(providerFieldName);
        result.append(", readOnly: ");
        result.append(readOnly);
        result.append(", hidden: ");
        result.append(hidden);
        result.append(", fileResource: ");
        result.append(fileResource);
        result.append(", messageText: ");
        result.append(messageText);
        result.append(')');
        return result.toString();
    }

} // ParameterImpl
