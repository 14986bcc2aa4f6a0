package com.ibm.rational.clearquest.core.query.operandconstraint;

import com.ibm.rational.clearquest.core.query.operandconstraint.impl.CQOperandconstraintPackageImpl;

import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the operand constraints of the query model. It has no classes of its
 * own; it is registered with the other query packages.
 */
public interface CQOperandconstraintPackage extends EPackage {
    String eNAME = "operandconstraint";

    /**
     * The namespace URI is the key init looks the package up by in the global registry. Changing
     * it orphans earlier registrations and saved references.
     */
    String eNS_URI = "http:///com/ibm/rational/clearquest/core/query/operandconstraint.ecore";

    String eNS_PREFIX = "com.ibm.rational.clearquest.core.query.operandconstraint";

    /**
     * The singleton instance of the package.
     */
    CQOperandconstraintPackage eINSTANCE = CQOperandconstraintPackageImpl.init();

} // CQOperandconstraintPackage
