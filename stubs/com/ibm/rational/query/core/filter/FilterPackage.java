/* Stand-in for the client framework's query filter model package FilterPackage; called members only. */
package com.ibm.rational.query.core.filter;

import com.ibm.rational.query.core.filter.impl.FilterPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the filter model.
 */
public interface FilterPackage extends EPackage {
    String eNAME = "filter";

    String eNS_URI = "http:///com/ibm/rational/query/core/filter.ecore";

    String eNS_PREFIX = "com.ibm.rational.query.core.filter";

    FilterPackage eINSTANCE = FilterPackageImpl.init();

    int FILTER_RESOURCE = 0;

    int FILTER_RESOURCE_SET = 1;
    int FILTER_RESOURCE_SET__FILTER_RESOURCE = 0;

    int OPERATOR = 2;
    int OPERATOR__NAME = 0;
    int OPERATOR__OPERAND = 1;

    int OPERAND = 3;
    int OPERAND__OPERAND_VALUE = 0;

    EClass getFilterResource();

    EClass getFilterResourceSet();

    EReference getFilterResourceSet_FilterResource();

    EClass getOperator();

    EAttribute getOperator_Name();

    EReference getOperator_Operand();

    EClass getOperand();

    EAttribute getOperand_OperandValue();

    FilterFactory getFilterFactory();

} // FilterPackage
