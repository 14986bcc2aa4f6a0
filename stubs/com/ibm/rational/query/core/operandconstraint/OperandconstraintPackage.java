/* Stand-in for the client framework's operand constraint model package OperandconstraintPackage; called members only. */
package com.ibm.rational.query.core.operandconstraint;

import com.ibm.rational.query.core.operandconstraint.impl.OperandconstraintPackageImpl;

import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the operand constraint model; nothing of it is used, so it holds no classes.
 */
public interface OperandconstraintPackage extends EPackage {
    String eNAME = "operandconstraint";

    String eNS_URI = "http:///com/ibm/rational/query/core/operandconstraint.ecore";

    String eNS_PREFIX = "com.ibm.rational.query.core.operandconstraint";

    OperandconstraintPackage eINSTANCE = OperandconstraintPackageImpl.init();

} // OperandconstraintPackage
