/* Stand-in for the client framework's artifact model class StringHolderImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.StringHolder;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>StringHolder</b></em>'.
 */
public class StringHolderImpl extends EObjectImpl implements StringHolder {

    protected static final String STRING_EDEFAULT = null;

    protected String string = STRING_EDEFAULT;

    protected StringHolderImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getStringHolder();
    }

    public String getString() {
        return string;
    }

    public void setString(String newString) {
        String oldString = string;
        string = newString;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.STRING_HOLDER__STRING, oldString, string));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.STRING_HOLDER__STRING:
                return getString();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.STRING_HOLDER__STRING:
                setString((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unlike the generated class, whose eUnset override calls setString with STRING_EDEFAULT, this
     * stub does not override eUnset, so unsetting the string feature is left to EObjectImpl.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.STRING_HOLDER__STRING:
                return STRING_EDEFAULT == null ? string != null : !STRING_EDEFAULT.equals(string);
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (string: ");
        result.append(string);
        result.append(')');
        return result.toString();
    }

} // StringHolderImpl
