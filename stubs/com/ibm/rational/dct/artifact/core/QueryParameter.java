/* Stand-in for the client framework's artifact model interface QueryParameter; called members only. */

package com.ibm.rational.dct.artifact.core;

import org.eclipse.emf.ecore.EObject;

/**
 * A query condition: operator and operand parameters.
 */
public interface QueryParameter extends EObject {

    String getName();

    void setName(String value);

    UI getUI();

    void setUI(UI value);

    Parameter getOperatorParameter();

    void setOperatorParameter(Parameter value);

    Parameter getOperandParameter();

    void setOperandParameter(Parameter value);

} // QueryParameter
