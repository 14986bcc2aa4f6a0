/* Stand-in for the client framework's artifact model class AttributeDescriptorImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeDescriptorHelper;
import com.ibm.rational.dct.artifact.core.AttributeType;
import com.ibm.rational.dct.artifact.core.AttributeValue;
import com.ibm.rational.dct.artifact.core.CorePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>AttributeDescriptor</b></em>'.
 * A descriptor without an explicit type answers {@link AttributeType#STRING_LITERAL}.
 */
public class AttributeDescriptorImpl extends EObjectImpl implements AttributeDescriptor {

    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected static final AttributeType TYPE_EDEFAULT = AttributeType.STRING_LITERAL;

    protected AttributeType type = TYPE_EDEFAULT;

    protected static final boolean REQUIRED_EDEFAULT = false;

    protected boolean required = REQUIRED_EDEFAULT;

    protected EList choicesList = null;

    protected static final boolean NON_CHOICES_ALLOWED_EDEFAULT = true;

    protected boolean nonChoicesAllowed = NON_CHOICES_ALLOWED_EDEFAULT;

    protected static final boolean MULTI_SELECT_EDEFAULT = false;

    protected boolean multiSelect = MULTI_SELECT_EDEFAULT;

    protected static final boolean MULTI_LINES_EDEFAULT = false;

    protected boolean multiLines = MULTI_LINES_EDEFAULT;

    protected AttributeValue defaultValue = null;

    protected static final boolean CHOICES_DELAYED_EDEFAULT = false;

    protected boolean choicesDelayed = CHOICES_DELAYED_EDEFAULT;

    protected AttributeDescriptorHelper attributeDescriptorHelper = null;

    protected AttributeDescriptorImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getAttributeDescriptor();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_DESCRIPTOR__NAME, oldName, name));
    }

    public AttributeType getType() {
        return type;
    }

    public void setType(AttributeType newType) {
        AttributeType oldType = type;
        type = newType;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_DESCRIPTOR__TYPE, oldType, type));
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean newRequired) {
        boolean oldRequired = required;
        required = newRequired;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_DESCRIPTOR__REQUIRED, oldRequired, required));
    }

    public EList getChoicesList() {
        if (choicesList == null) {
            choicesList = new EDataTypeEList(String.class, this, CorePackage.ATTRIBUTE_DESCRIPTOR__CHOICES_LIST);
        }
        return choicesList;
    }

    public boolean isNonChoicesAllowed() {
        return nonChoicesAllowed;
    }

    public void setNonChoicesAllowed(boolean newNonChoicesAllowed) {
        boolean oldNonChoicesAllowed = nonChoicesAllowed;
        nonChoicesAllowed = newNonChoicesAllowed;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_DESCRIPTOR__NON_CHOICES_ALLOWED, oldNonChoicesAllowed, nonChoicesAllowed));
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean newMultiSelect) {
        boolean oldMultiSelect = multiSelect;
        multiSelect = newMultiSelect;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_DESCRIPTOR__MULTI_SELECT, oldMultiSelect, multiSelect));
    }

    public boolean isMultiLines() {
        return multiLines;
    }

    public void setMultiLines(boolean newMultiLines) {
        boolean oldMultiLines = multiLines;
        multiLines = newMultiLines;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_DESCRIPTOR__MULTI_LINES, oldMultiLines, multiLines));
    }

    public AttributeValue getDefaultValue() {
        if (defaultValue != null && defaultValue.eIsProxy()) {
            AttributeValue oldDefaultValue = defaultValue;
            defaultValue = (AttributeValue) eResolveProxy((InternalEObject) defaultValue);
            if (defaultValue != oldDefaultValue) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.ATTRIBUTE_DESCRIPTOR__DEFAULT_VALUE, oldDefaultValue, defaultValue));
            }
        }
        return defaultValue;
    }

    public AttributeValue basicGetDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(AttributeValue newDefaultValue) {
        AttributeValue oldDefaultValue = defaultValue;
        defaultValue = newDefaultValue;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_DESCRIPTOR__DEFAULT_VALUE, oldDefaultValue, defaultValue));
    }

    public boolean isChoicesDelayed() {
        return choicesDelayed;
    }

    public void setChoicesDelayed(boolean newChoicesDelayed) {
        boolean oldChoicesDelayed = choicesDelayed;
        choicesDelayed = newChoicesDelayed;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_DESCRIPTOR__CHOICES_DELAYED, oldChoicesDelayed, choicesDelayed));
    }

    public AttributeDescriptorHelper getAttributeDescriptorHelper() {
        if (attributeDescriptorHelper != null && attributeDescriptorHelper.eIsProxy()) {
            AttributeDescriptorHelper oldAttributeDescriptorHelper = attributeDescriptorHelper;
            attributeDescriptorHelper = (AttributeDescriptorHelper) eResolveProxy((InternalEObject) attributeDescriptorHelper);
            if (attributeDescriptorHelper != oldAttributeDescriptorHelper) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.ATTRIBUTE_DESCRIPTOR__ATTRIBUTE_DESCRIPTOR_HELPER, oldAttributeDescriptorHelper, attributeDescriptorHelper));
            }
        }
        return attributeDescriptorHelper;
    }

    public AttributeDescriptorHelper basicGetAttributeDescriptorHelper() {
        return attributeDescriptorHelper;
    }

    public void setAttributeDescriptorHelper(AttributeDescriptorHelper newAttributeDescriptorHelper) {
        AttributeDescriptorHelper oldAttributeDescriptorHelper = attributeDescriptorHelper;
        attributeDescriptorHelper = newAttributeDescriptorHelper;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_DESCRIPTOR__ATTRIBUTE_DESCRIPTOR_HELPER, oldAttributeDescriptorHelper, attributeDescriptorHelper));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.ATTRIBUTE_DESCRIPTOR__NAME:
                return getName();
            case CorePackage.ATTRIBUTE_DESCRIPTOR__TYPE:
                return getType();
            case CorePackage.ATTRIBUTE_DESCRIPTOR__REQUIRED:
                return isRequired() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__CHOICES_LIST:
                return getChoicesList();
            case CorePackage.ATTRIBUTE_DESCRIPTOR__NON_CHOICES_ALLOWED:
                return isNonChoicesAllowed() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__MULTI_SELECT:
                return isMultiSelect() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__MULTI_LINES:
                return isMultiLines() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__DEFAULT_VALUE:
                if (resolve) return getDefaultValue();
                return basicGetDefaultValue();
            case CorePackage.ATTRIBUTE_DESCRIPTOR__CHOICES_DELAYED:
                return isChoicesDelayed() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__ATTRIBUTE_DESCRIPTOR_HELPER:
                if (resolve) return getAttributeDescriptorHelper();
                return basicGetAttributeDescriptorHelper();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.ATTRIBUTE_DESCRIPTOR__NAME:
                setName((String) newValue);
                return;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__TYPE:
                setType((AttributeType) newValue);
                return;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__REQUIRED:
                setRequired(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__CHOICES_LIST:
                getChoicesList().clear();
                getChoicesList().addAll((Collection) newValue);
                return;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__NON_CHOICES_ALLOWED:
                setNonChoicesAllowed(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__MULTI_SELECT:
                setMultiSelect(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__MULTI_LINES:
                setMultiLines(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__DEFAULT_VALUE:
                setDefaultValue((AttributeValue) newValue);
                return;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__CHOICES_DELAYED:
                setChoicesDelayed(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__ATTRIBUTE_DESCRIPTOR_HELPER:
                setAttributeDescriptorHelper((AttributeDescriptorHelper) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.ATTRIBUTE_DESCRIPTOR__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case CorePackage.ATTRIBUTE_DESCRIPTOR__TYPE:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
            case CorePackage.ATTRIBUTE_DESCRIPTOR__REQUIRED:
                return required != REQUIRED_EDEFAULT;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__CHOICES_LIST:
                return choicesList != null && !choicesList.isEmpty();
            case CorePackage.ATTRIBUTE_DESCRIPTOR__NON_CHOICES_ALLOWED:
                return nonChoicesAllowed != NON_CHOICES_ALLOWED_EDEFAULT;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__MULTI_SELECT:
                return multiSelect != MULTI_SELECT_EDEFAULT;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__MULTI_LINES:
                return multiLines != MULTI_LINES_EDEFAULT;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__DEFAULT_VALUE:
                return defaultValue != null;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__CHOICES_DELAYED:
                return choicesDelayed != CHOICES_DELAYED_EDEFAULT;
            case CorePackage.ATTRIBUTE_DESCRIPTOR__ATTRIBUTE_DESCRIPTOR_HELPER:
                return attributeDescriptorHelper != null;
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", type: ");
        result.append(type);
        result.append(", required: ");
        result.append(required);
        result.append(", nonChoicesAllowed: ");
        result.append(nonChoicesAllowed);
        result.append(", multiSelect: ");
        result.append(multiSelect);
        result.append(", multiLines: ");
        result.append(multiLines);
        result.append(", choicesDelayed: ");
        result.append(choicesDelayed);
        result.append(')');
        return result.toString();
    }

} // AttributeDescriptorImpl
