/* Stand-in for the client framework's artifact model class ActionResultImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.Action;
import com.ibm.rational.dct.artifact.core.ActionResult;
import com.ibm.rational.dct.artifact.core.CorePackage;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ActionResult</b></em>'.
 * A new result has reason code 0 (success) and an empty message. Codes other than 0 count as
 * errors; code 2 means the artifact was not found.
 */
public class ActionResultImpl extends EObjectImpl implements ActionResult {

    protected static final int REASON_CODE_EDEFAULT = 0;

    protected int reasonCode = REASON_CODE_EDEFAULT;

    protected static final String MESSAGE_EDEFAULT = "";

    protected String message = MESSAGE_EDEFAULT;

    protected static final int MESSAGE_MODE_EDEFAULT = 0;

    protected int messageMode = MESSAGE_MODE_EDEFAULT;

    protected EList returnValueList = null;

    protected EList nestedResultList = null;

    protected Action assocAction = null;

    protected Map resultParameters = new HashMap();

    protected ActionResultImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getActionResult();
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int newReasonCode) {
        int oldReasonCode = reasonCode;
        reasonCode = newReasonCode;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ACTION_RESULT__REASON_CODE, oldReasonCode, reasonCode));
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String newMessage) {
        String oldMessage = message;
        message = newMessage;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ACTION_RESULT__MESSAGE, oldMessage, message));
    }

    public int getMessageMode() {
        return messageMode;
    }

    public void setMessageMode(int newMessageMode) {
        int oldMessageMode = messageMode;
        messageMode = newMessageMode;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ACTION_RESULT__MESSAGE_MODE, oldMessageMode, messageMode));
    }

    public EList getReturnValueList() {
        if (returnValueList == null) {
            returnValueList = new EDataTypeEList(Object.class, this, CorePackage.ACTION_RESULT__RETURN_VALUE_LIST);
        }
        return returnValueList;
    }

    public EList getNestedResultList() {
        if (nestedResultList == null) {
            nestedResultList = new EObjectContainmentEList(ActionResult.class, this, CorePackage.ACTION_RESULT__NESTED_RESULT_LIST);
        }
        return nestedResultList;
    }

    public Action getAssocAction() {
        if (assocAction != null && assocAction.eIsProxy()) {
            Action oldAssocAction = assocAction;
            assocAction = (Action) eResolveProxy((InternalEObject) assocAction);
            if (assocAction != oldAssocAction) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.ACTION_RESULT__ASSOC_ACTION, oldAssocAction, assocAction));
            }
        }
        return assocAction;
    }

    public Action basicGetAssocAction() {
        return assocAction;
    }

    public void setAssocAction(Action newAssocAction) {
        Action oldAssocAction = assocAction;
        assocAction = newAssocAction;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.ACTION_RESULT__ASSOC_ACTION, oldAssocAction, assocAction));
    }

    public boolean isError() {
        return reasonCode != 0;
    }

    public boolean isArtifactNotFound() {
        return reasonCode == 2;
    }

    public void setResultParameter(String key, Object value) {
        resultParameters.put(key, value);
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
            NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case CorePackage.ACTION_RESULT__NESTED_RESULT_LIST:
                    return ((InternalEList) getNestedResultList()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.ACTION_RESULT__REASON_CODE:
                return Integer.valueOf(getReasonCode());
            case CorePackage.ACTION_RESULT__MESSAGE:
                return getMessage();
            case CorePackage.ACTION_RESULT__MESSAGE_MODE:
                return Integer.valueOf(getMessageMode());
            case CorePackage.ACTION_RESULT__RETURN_VALUE_LIST:
                return getReturnValueList();
            case CorePackage.ACTION_RESULT__NESTED_RESULT_LIST:
                return getNestedResultList();
            case CorePackage.ACTION_RESULT__ASSOC_ACTION:
                if (resolve) return getAssocAction();
                return basicGetAssocAction();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.ACTION_RESULT__REASON_CODE:
                setReasonCode(((Integer) newValue).intValue());
                return;
            case CorePackage.ACTION_RESULT__MESSAGE:
                setMessage((String) newValue);
                return;
            case CorePackage.ACTION_RESULT__MESSAGE_MODE:
                setMessageMode(((Integer) newValue).intValue());
                return;
            case CorePackage.ACTION_RESULT__RETURN_VALUE_LIST:
                getReturnValueList().clear();
                getReturnValueList().addAll((Collection) newValue);
                return;
            case CorePackage.ACTION_RESULT__NESTED_RESULT_LIST:
                getNestedResultList().clear();
                getNestedResultList().addAll((Collection) newValue);
                return;
            case CorePackage.ACTION_RESULT__ASSOC_ACTION:
                setAssocAction((Action) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.ACTION_RESULT__REASON_CODE:
                return reasonCode != REASON_CODE_EDEFAULT;
            case CorePackage.ACTION_RESULT__MESSAGE:
                return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
            case CorePackage.ACTION_RESULT__MESSAGE_MODE:
                return messageMode != MESSAGE_MODE_EDEFAULT;
            case CorePackage.ACTION_RESULT__RETURN_VALUE_LIST:
                return returnValueList != null && !returnValueList.isEmpty();
            case CorePackage.ACTION_RESULT__NESTED_RESULT_LIST:
                return nestedResultList != null && !nestedResultList.isEmpty();
            case CorePackage.ACTION_RESULT__ASSOC_ACTION:
                return assocAction != null;
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (reasonCode: ");
        result.append(reasonCode);
        result.append(", message: ");
        result.append(message);
        result.append(", messageMode: ");
        result.append(messageMode);
        result.append(')');
        return result.toString();
    }

} // ActionResultImpl
