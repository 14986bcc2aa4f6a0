/* Stand-in for the client framework's operand constraint model package implementation; called members only. */
package com.ibm.rational.query.core.operandconstraint.impl;

import com.ibm.rational.query.core.operandconstraint.OperandconstraintPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>, without classes.
 */
public class OperandconstraintPackageImpl extends EPackageImpl implements OperandconstraintPackage {
    private OperandconstraintPackageImpl() {
        super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
    }

    private static boolean isInited = false;

    /**
     * Creates and registers the package; later calls return the registered instance.
     */
    public static OperandconstraintPackage init() {
        if (isInited) {
            return (OperandconstraintPackage) EPackage.Registry.INSTANCE.getEPackage(OperandconstraintPackage.eNS_URI);
        }

        OperandconstraintPackageImpl thePackage = (OperandconstraintPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof OperandconstraintPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new OperandconstraintPackageImpl());

        isInited = true;

        thePackage.initializePackageContents();

        return thePackage;
    }

    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        createResource(eNS_URI);
    }

} // OperandconstraintPackageImpl
