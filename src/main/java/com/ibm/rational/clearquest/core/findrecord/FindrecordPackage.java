package com.ibm.rational.clearquest.core.findrecord;

import com.ibm.rational.clearquest.core.findrecord.impl.FindrecordPackageImpl;

import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> of the find-record model. It holds no classifiers; it is registered so that
 * the packages of this plug-in initialize together.
 * <!-- end-user-doc -->
 * @generated
 */
public interface FindrecordPackage extends EPackage {
    /**
     * The package name.
     * @generated
     */
    String eNAME = "findrecord";

    /**
     * The package namespace URI.
     * @generated
     */
    String eNS_URI = "http:///com/ibm/rational/clearquest/core/findrecord.ecore";

    /**
     * The package namespace name.
     * @generated
     */
    String eNS_PREFIX = "com.ibm.rational.clearquest.core.findrecord";

    /**
     * The singleton instance of the package.
     * @generated
     */
    FindrecordPackage eINSTANCE = FindrecordPackageImpl.init();

} //FindrecordPackage
