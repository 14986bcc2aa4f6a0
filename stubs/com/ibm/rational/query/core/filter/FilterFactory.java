/* Stand-in for the client framework's query filter model factory FilterFactory; called members only. */
package com.ibm.rational.query.core.filter;

import com.ibm.rational.query.core.filter.impl.FilterFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the filter model.
 */
public interface FilterFactory extends EFactory {
    FilterFactory eINSTANCE = new FilterFactoryImpl();

    FilterResourceSet createFilterResourceSet();

    Operator createOperator();

    Operand createOperand();

    FilterPackage getFilterPackage();

} // FilterFactory
