/* Stand-in for the client framework's query filter model implementation OperandImpl; called members only. */
package com.ibm.rational.query.core.filter.impl;

import com.ibm.rational.query.core.filter.FilterPackage;
import com.ibm.rational.query.core.filter.Operand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Operand</b></em>'.
 * Features: 0 operandValue.
 */
public class OperandImpl extends EObjectImpl implements Operand {
    protected static final String OPERAND_VALUE_EDEFAULT = null;

    protected String operandValue = OPERAND_VALUE_EDEFAULT;

    protected OperandImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return FilterPackage.eINSTANCE.getOperand();
    }

    public String getOperandValue() {
        return operandValue;
    }

    public void setOperandValue(String newOperandValue) {
        String oldOperandValue = operandValue;
        operandValue = newOperandValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FilterPackage.OPERAND__OPERAND_VALUE, oldOperandValue, operandValue));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case FilterPackage.OPERAND__OPERAND_VALUE:
                return getOperandValue();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case FilterPackage.OPERAND__OPERAND_VALUE:
                setOperandValue((String) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case FilterPackage.OPERAND__OPERAND_VALUE:
                return OPERAND_VALUE_EDEFAULT == null ? operandValue != null : !OPERAND_VALUE_EDEFAULT.equals(operandValue);
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (operandValue: ");
        result.append(operandValue);
        result.append(')');
        return result.toString();
    }

} // OperandImpl
