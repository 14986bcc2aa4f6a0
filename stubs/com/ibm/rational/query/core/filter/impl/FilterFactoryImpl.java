/* Stand-in for the client framework's query filter model factory implementation FilterFactoryImpl; called members only. */
package com.ibm.rational.query.core.filter.impl;

import com.ibm.rational.query.core.filter.FilterFactory;
import com.ibm.rational.query.core.filter.FilterPackage;
import com.ibm.rational.query.core.filter.FilterResourceSet;
import com.ibm.rational.query.core.filter.Operand;
import com.ibm.rational.query.core.filter.Operator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class FilterFactoryImpl extends EFactoryImpl implements FilterFactory {
    public FilterFactoryImpl() {
        super();
    }

    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case FilterPackage.FILTER_RESOURCE_SET: return createFilterResourceSet();
            case FilterPackage.OPERATOR: return createOperator();
            case FilterPackage.OPERAND: return createOperand();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public FilterResourceSet createFilterResourceSet() {
        FilterResourceSetImpl filterResourceSet = new FilterResourceSetImpl();
        return filterResourceSet;
    }

    public Operator createOperator() {
        OperatorImpl operator = new OperatorImpl();
        return operator;
    }

    public Operand createOperand() {
        OperandImpl operand = new OperandImpl();
        return operand;
    }

    public FilterPackage getFilterPackage() {
        return (FilterPackage) getEPackage();
    }

} // FilterFactoryImpl
