/* Stand-in for the client framework's artifact model class AttributeImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeValue;
import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.UI;

import java.text.ParseException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Attribute</b></em>'.
 * The UI is created on first use, so {@link #getUI()} never answers null.
 */
public class AttributeImpl extends EObjectImpl implements Attribute {

    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected static final String PROVIDER_FIELD_NAME_EDEFAULT = null;

    protected String providerFieldName = PROVIDER_FIELD_NAME_EDEFAULT;

    protected UI uI = null;

    protected AttributeDescriptor descriptor = null;

    protected AttributeValue value = null;

    protected static final boolean HIDDEN_EDEFAULT = false;

    protected boolean hidden = HIDDEN_EDEFAULT;

    protected Artifact assocArtifact = null;

    protected AttributeImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getAttribute();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE__NAME, oldName, name));
    }

    public String getProviderFieldName() {
        return providerFieldName;
    }

    public void setProviderFieldName(String newProviderFieldName) {
        String oldProviderFieldName = providerFieldName;
        providerFieldName = newProviderFieldName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE__PROVIDER_FIELD_NAME, oldProviderFieldName, providerFieldName));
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
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE__U_I, oldUI, uI));
    }

    public AttributeDescriptor getDescriptor() {
        if (descriptor != null && descriptor.eIsProxy()) {
            AttributeDescriptor oldDescriptor = descriptor;
            descriptor = (AttributeDescriptor) eResolveProxy((InternalEObject) descriptor);
            if (descriptor != oldDescriptor) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.ATTRIBUTE__DESCRIPTOR, oldDescriptor, descriptor));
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
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE__DESCRIPTOR, oldDescriptor, descriptor));
    }

    public AttributeValue getValue() {
        if (value != null && value.eIsProxy()) {
            AttributeValue oldValue = value;
            value = (AttributeValue) eResolveProxy((InternalEObject) value);
            if (value != oldValue) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.ATTRIBUTE__VALUE, oldValue, value));
            }
        }
        return value;
    }

    public AttributeValue basicGetValue() {
        return value;
    }

    public void setValue(AttributeValue newValue) {
        AttributeValue oldValue = value;
        value = newValue;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE__VALUE, oldValue, value));
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean newHidden) {
        boolean oldHidden = hidden;
        hidden = newHidden;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE__HIDDEN, oldHidden, hidden));
    }

    public Artifact getAssocArtifact() {
        if (assocArtifact != null && assocArtifact.eIsProxy()) {
            Artifact oldAssocArtifact = assocArtifact;
            assocArtifact = (Artifact) eResolveProxy((InternalEObject) assocArtifact);
            if (assocArtifact != oldAssocArtifact) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.ATTRIBUTE__ASSOC_ARTIFACT, oldAssocArtifact, assocArtifact));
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
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE__ASSOC_ARTIFACT, oldAssocArtifact, assocArtifact));
    }

    /**
     * Sets the text of the value, creating a string value when there is none.
     */
    public void setValue(String newValue) throws ProviderException {
        if (value == null) {
            setValue(CoreFactory.eINSTANCE.createStringAttributeValue(newValue));
            return;
        }
        try {
            value.setValue(newValue);
        } catch (ParseException e) {
            throw new ProviderException(e.getMessage(), 1);
        }
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.ATTRIBUTE__NAME:
                return getName();
            case CorePackage.ATTRIBUTE__PROVIDER_FIELD_NAME:
                return getProviderFieldName();
            case CorePackage.ATTRIBUTE__U_I:
                if (resolve) return getUI();
                return basicGetUI();
            case CorePackage.ATTRIBUTE__DESCRIPTOR:
                if (resolve) return getDescriptor();
                return basicGetDescriptor();
            case CorePackage.ATTRIBUTE__VALUE:
                if (resolve) return getValue();
                return basicGetValue();
            case CorePackage.ATTRIBUTE__HIDDEN:
                return isHidden() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.ATTRIBUTE__ASSOC_ARTIFACT:
                if (resolve) return getAssocArtifact();
                return basicGetAssocArtifact();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.ATTRIBUTE__NAME:
                setName((String) newValue);
                return;
            case CorePackage.ATTRIBUTE__PROVIDER_FIELD_NAME:
                setProviderFieldName((String) newValue);
                return;
            case CorePackage.ATTRIBUTE__U_I:
                setUI((UI) newValue);
                return;
            case CorePackage.ATTRIBUTE__DESCRIPTOR:
                setDescriptor((AttributeDescriptor) newValue);
                return;
            case CorePackage.ATTRIBUTE__VALUE:
                setValue((AttributeValue) newValue);
                return;
            case CorePackage.ATTRIBUTE__HIDDEN:
                setHidden(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.ATTRIBUTE__ASSOC_ARTIFACT:
                setAssocArtifact((Artifact) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.ATTRIBUTE__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case CorePackage.ATTRIBUTE__PROVIDER_FIELD_NAME:
                return PROVIDER_FIELD_NAME_EDEFAULT == null ? providerFieldName != null : !PROVIDER_FIELD_NAME_EDEFAULT.equals(providerFieldName);
            case CorePackage.ATTRIBUTE__U_I:
                return uI != null;
            case CorePackage.ATTRIBUTE__DESCRIPTOR:
                return descriptor != null;
            case CorePackage.ATTRIBUTE__VALUE:
                return value != null;
            case CorePackage.ATTRIBUTE__HIDDEN:
                return hidden != HIDDEN_EDEFAULT;
            case CorePackage.ATTRIBUTE__ASSOC_ARTIFACT:
                return assocArtifact != null;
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
        result.append(", hidden: ");
        result.append(hidden);
        result.append(')');
        return result.toString();
    }

} // AttributeImpl
