/* Stand-in for the client framework's query filter model interface Operator; called members only. */
package com.ibm.rational.query.core.filter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The comparison of a filter and its operands.
 */
public interface Operator extends EObject {
    String getName();

    void setName(String value);

    /**
     * The operands, each an Operand (containment).
     */
    EList getOperand();

} // Operator
