/* Stand-in for the client framework's artifact model class ParameterDescriptorImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.ParameterDescriptor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ParameterDescriptor</b></em>'.
 */
public class ParameterDescriptorImpl extends AttributeDescriptorImpl implements ParameterDescriptor {

    protected static final boolean NEW_FILE_RESOURCE_EDEFAULT = false;

    protected boolean newFileResource = NEW_FILE_RESOURCE_EDEFAULT;

    protected static final boolean SAVE_FILE_RESOURCE_EDEFAULT = false;

    protected boolean saveFileResource = SAVE_FILE_RESOURCE_EDEFAULT;

    protected static final int LENGTH_LIMIT_EDEFAULT = 0;

    protected int lengthLimit = LENGTH_LIMIT_EDEFAULT;

    protected ParameterDescriptorImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getParameterDescriptor();
    }

    public boolean isNewFileResource() {
        return newFileResource;
    }

    public void setNewFileResource(boolean newNewFileResource) {
        boolean oldNewFileResource = newFileResource;
        newFileResource = newNewFileResource;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER_DESCRIPTOR__NEW_FILE_RESOURCE, oldNewFileResource, newFileResource));
    }

    public boolean isSaveFileResource() {
        return saveFileResource;
    }

    public void setSaveFileResource(boolean newSaveFileResource) {
        boolean oldSaveFileResource = saveFileResource;
        saveFileResource = newSaveFileResource;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER_DESCRIPTOR__SAVE_FILE_RESOURCE, oldSaveFileResource, saveFileResource));
    }

    public int getLengthLimit() {
        return lengthLimit;
    }

    public void setLengthLimit(int newLengthLimit) {
        int oldLengthLimit = lengthLimit;
        lengthLimit = newLengthLimit;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.PARAMETER_DESCRIPTOR__LENGTH_LIMIT, oldLengthLimit, lengthLimit));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.PARAMETER_DESCRIPTOR__NEW_FILE_RESOURCE:
                return isNewFileResource() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.PARAMETER_DESCRIPTOR__SAVE_FILE_RESOURCE:
                return isSaveFileResource() ? Boolean.TRUE : Boolean.FALSE;
            case CorePackage.PARAMETER_DESCRIPTOR__LENGTH_LIMIT:
                return Integer.valueOf(getLengthLimit());
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.PARAMETER_DESCRIPTOR__NEW_FILE_RESOURCE:
                setNewFileResource(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.PARAMETER_DESCRIPTOR__SAVE_FILE_RESOURCE:
                setSaveFileResource(((Boolean) newValue).booleanValue());
                return;
            case CorePackage.PARAMETER_DESCRIPTOR__LENGTH_LIMIT:
                setLengthLimit(((Integer) newValue).intValue());
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.PARAMETER_DESCRIPTOR__NEW_FILE_RESOURCE:
                return newFileResource != NEW_FILE_RESOURCE_EDEFAULT;
            case CorePackage.PARAMETER_DESCRIPTOR__SAVE_FILE_RESOURCE:
                return saveFileResource != SAVE_FILE_RESOURCE_EDEFAULT;
            case CorePackage.PARAMETER_DESCRIPTOR__LENGTH_LIMIT:
                return lengthLimit != LENGTH_LIMIT_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (newFileResource: ");
        result.append(newFileResource);
        result.append(", saveFileResource: ");
        result.append(saveFileResource);
        result.append(", lengthLimit: ");
        result.append(lengthLimit);
        result.append(')');
        return result.toString();
    }

} // ParameterDescriptorImpl
