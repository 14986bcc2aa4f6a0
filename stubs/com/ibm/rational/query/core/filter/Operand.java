/* Stand-in for the client framework's query filter model interface Operand; called members only. */
package com.ibm.rational.query.core.filter;

import org.eclipse.emf.ecore.EObject;

/**
 * One value of a filter operator.
 */
public interface Operand extends EObject {
    String getOperandValue();

    void setOperandValue(String value);

} // Operand
