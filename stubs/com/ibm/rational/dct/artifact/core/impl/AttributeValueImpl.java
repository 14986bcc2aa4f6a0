/* Stand-in for the client framework's artifact model class AttributeValueImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.AttributeValue;
import com.ibm.rational.dct.artifact.core.CorePackage;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>AttributeValue</b></em>'.
 * {@link #toString()} answers the bare value text; list values are joined with line breaks.
 */
public class AttributeValueImpl extends EObjectImpl implements AttributeValue {

    protected static final Object VALUE_EDEFAULT = null;

    protected Object value = VALUE_EDEFAULT;

    protected static final boolean MODIFIED_EDEFAULT = false;

    protected boolean modified = MODIFIED_EDEFAULT;

    protected AttributeValueImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getAttributeValue();
    }

    public Object getValue() {
        return value;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean newModified) {
        boolean oldModified = modified;
        modified = newModified;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_VALUE__MODIFIED, oldModified, modified));
    }

    /**
     * Sets the value; another attribute value hands over its own value (a list is copied).
     */
    public void setValue(Object newValue) {
        if (newValue instanceof AttributeValue) {
            newValue = ((AttributeValue) newValue).getValue();
        }
        if (newValue instanceof List) {
            newValue = new BasicEList((List) newValue);
        }
        Object oldValue = value;
        value = newValue;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ATTRIBUTE_VALUE__VALUE, oldValue, value));
    }

    public void setValue(String newValue) throws ParseException {
        setValue((Object) newValue);
    }

    /**
     * Answers the value as plain text: "" for no value, list items one per line.
     */
    public String toString() {
        if (value == null) {
            return "";
        }
        if (value instanceof List) {
            StringBuffer result = new StringBuffer();
            Iterator i = ((List) value).iterator();
            while (i.hasNext()) {
                result.append(String.valueOf(i.next()));
                if (i.hasNext()) {
                    result.append('\n');
                }
            }
            return result.toString();
        }
        return value.toString();
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.ATTRIBUTE_VALUE__VALUE:
                return getValue();
            case CorePackage.ATTRIBUTE_VALUE__MODIFIED:
                return isModified() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.ATTRIBUTE_VALUE__VALUE:
                setValue(newValue);
                return;
            case CorePackage.ATTRIBUTE_VALUE__MODIFIED:
                setModified(((Boolean) newValue).booleanValue());
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.ATTRIBUTE_VALUE__VALUE:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
            case CorePackage.ATTRIBUTE_VALUE__MODIFIED:
                return modified != MODIFIED_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

} // AttributeValueImpl
