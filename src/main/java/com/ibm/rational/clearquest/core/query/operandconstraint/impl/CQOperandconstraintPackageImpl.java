package com.ibm.rational.clearquest.core.query.operandconstraint.impl;

import com.ibm.rational.clearquest.core.query.operandconstraint.CQOperandconstraintPackage;
import com.ibm.rational.query.core.operandconstraint.impl.OperandconstraintPackageImpl;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>, without classes.
 */
public class CQOperandconstraintPackageImpl extends EPackageImpl implements CQOperandconstraintPackage {
    /**
     * This is private, so instances come only from init. A generic EFactory is enough because the
     * package has no classes.
     */
    private CQOperandconstraintPackageImpl() {
        super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
    }

    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package; later calls return the registered instance.
     */
    public static CQOperandconstraintPackage init() {
        if (isInited) {
            return (CQOperandconstraintPackage) EPackage.Registry.INSTANCE.getEPackage(CQOperandconstraintPackage.eNS_URI);
        }

        // Obtain or create and register package
        CQOperandconstraintPackageImpl theCQOperandconstraintPackage = (CQOperandconstraintPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof CQOperandconstraintPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new CQOperandconstraintPackageImpl());

        // This is set before the dependency is initialized, so a re-entrant call to init returns
        // the registered package instead of building a second one.
        isInited = true;

        // Initialize simple dependencies
        OperandconstraintPackageImpl.init();

        // Create package meta-data objects
        theCQOperandconstraintPackage.createPackageContents();

        // Initialize created meta-data
        theCQOperandconstraintPackage.initializePackageContents();

        return theCQOperandconstraintPackage;
    }

    private boolean isCreated = false;

    /**
     * There are no classes to create. Guarded like the other packages.
     */
    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        // The guard makes repeated calls do nothing.
        isCreated = true;
    }

    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        // This guard keeps name, prefix, URI and resource from being set twice.
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        // Name, prefix and URI all come from the interface constants, so the package and its
        // registry key stay consistent.
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Create resource
        createResource(eNS_URI);
    }

} // CQOperandconstraintPackageImpl
