package com.ibm.rational.clearquest.core.creatortemplate.impl;

import com.ibm.rational.clearquest.core.creatortemplate.CreatortemplatePackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b> of the record-creator template model.
 * <!-- end-user-doc -->
 * @generated
 */
public class CreatortemplatePackageImpl extends EPackageImpl implements CreatortemplatePackage {
    /**
     * Creates the package and registers it under its namespace URI.
     * @generated
     */
    private CreatortemplatePackageImpl() {
        super(eNS_URI, new EFactoryImpl() {
        });
    }

    /**
     * @generated
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model. Idempotent: later
     * calls return the registered instance.
     * @generated
     */
    public static CreatortemplatePackage init() {
        if (isInited) return (CreatortemplatePackage)EPackage.Registry.INSTANCE.getEPackage(CreatortemplatePackage.eNS_URI);

        // Obtain or create and register package (the constructor registers it before anything else runs)
        CreatortemplatePackageImpl theCreatortemplatePackage = (CreatortemplatePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof CreatortemplatePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new CreatortemplatePackageImpl());

        isInited = true;

        // Create package meta-data objects
        theCreatortemplatePackage.createPackageContents();

        // Initialize created meta-data
        theCreatortemplatePackage.initializePackageContents();

        return theCreatortemplatePackage;
    }

    /**
     * @generated
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to have no affect on
     * any invocation but its first. The package holds no classifiers.
     * @generated
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;
    }

    /**
     * @generated
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. This method is guarded to
     * have no affect on any invocation but its first.
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);
    }

} //CreatortemplatePackageImpl
