/* Stand-in for the client framework's artifact model class QueryParameterImpl; called members only. */

package com.ibm.rational.dct.artifact.core.impl;

import com.ibm.rational.dct.artifact.core.CoreFactory;
import com.ibm.rational.dct.artifact.core.CorePackage;
import com.ibm.rational.dct.artifact.core.Parameter;
import com.ibm.rational.dct.artifact.core.QueryParameter;
import com.ibm.rational.dct.artifact.core.UI;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>QueryParameter</b></em>'.
 */
public class QueryParameterImpl extends EObjectImpl implements QueryParameter {

    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected UI uI = null;

    protected Parameter operatorParameter = null;

    protected Parameter operandParameter = null;

    protected QueryParameterImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CorePackage.eINSTANCE.getQueryParameter();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.QUERY_PARAMETER__NAME, oldName, name));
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
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.QUERY_PARAMETER__U_I, oldUI, uI));
    }

    public Parameter getOperatorParameter() {
        if (operatorParameter != null && operatorParameter.eIsProxy()) {
            Parameter oldOperatorParameter = operatorParameter;
            operatorParameter = (Parameter) eResolveProxy((InternalEObject) operatorParameter);
            if (operatorParameter != oldOperatorParameter) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.QUERY_PARAMETER__OPERATOR_PARAMETER, oldOperatorParameter, operatorParameter));
            }
        }
        return operatorParameter;
    }

    public Parameter basicGetOperatorParameter() {
        return operatorParameter;
    }

    public void setOperatorParameter(Parameter newOperatorParameter) {
        Parameter oldOperatorParameter = operatorParameter;
        operatorParameter = newOperatorParameter;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.QUERY_PARAMETER__OPERATOR_PARAMETER, oldOperatorParameter, operatorParameter));
    }

    public Parameter getOperandParameter() {
        if (operandParameter != null && operandParameter.eIsProxy()) {
            Parameter oldOperandParameter = operandParameter;
            operandParameter = (Parameter) eResolveProxy((InternalEObject) operandParameter);
            if (operandParameter != oldOperandParameter) {
                if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, CorePackage.QUERY_PARAMETER__OPERAND_PARAMETER, oldOperandParameter, operandParameter));
            }
        }
        return operandParameter;
    }

    public Parameter basicGetOperandParameter() {
        return operandParameter;
    }

    public void setOperandParameter(Parameter newOperandParameter) {
        Parameter oldOperandParameter = operandParameter;
        operandParameter = newOperandParameter;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.QUERY_PARAMETER__OPERAND_PARAMETER, oldOperandParameter, operandParameter));
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CorePackage.QUERY_PARAMETER__NAME:
                return getName();
            case CorePackage.QUERY_PARAMETER__U_I:
                if (resolve) return getUI();
                return basicGetUI();
            case CorePackage.QUERY_PARAMETER__OPERATOR_PARAMETER:
                if (resolve) return getOperatorParameter();
                return basicGetOperatorParameter();
            case CorePackage.QUERY_PARAMETER__OPERAND_PARAMETER:
                if (resolve) return getOperandParameter();
                return basicGetOperandParameter();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CorePackage.QUERY_PARAMETER__NAME:
                setName((String) newValue);
                return;
            case CorePackage.QUERY_PARAMETER__U_I:
                setUI((UI) newValue);
                return;
            case CorePackage.QUERY_PARAMETER__OPERATOR_PARAMETER:
                setOperatorParameter((Parameter) newValue);
                return;
            case CorePackage.QUERY_PARAMETER__OPERAND_PARAMETER:
                setOperandParameter((Parameter) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CorePackage.QUERY_PARAMETER__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case CorePackage.QUERY_PARAMETER__U_I:
                return uI != null;
            case CorePackage.QUERY_PARAMETER__OPERATOR_PARAMETER:
                return operatorParameter != null;
            case CorePackage.QUERY_PARAMETER__OPERAND_PARAMETER:
                return operandParameter != null;
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(')');
        return result.toString();
    }

} // QueryParameterImpl
