package com.ibm.rational.clearquest.core.creatortemplate;

import com.ibm.rational.clearquest.core.creatortemplate.impl.CreatortemplatePackageImpl;

import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> of the record-creator template model. It holds no classifiers; it is registered so that
 * the packages of this plug-in initialize together.
 * <!-- end-user-doc -->
 * @generated
 */
public interface CreatortemplatePackage extends EPackage {
    /**
     * The package name.
     * @generated
     */
    String eNAME = "creatortemplate";

    /**
     * The package namespace URI.
     * @generated
     */
    String eNS_URI = "http:///com/ibm/rational/clearquest/core/creatortemplate.ecore";

    /**
     * The package namespace name.
     * @generated
     */
    String eNS_PREFIX = "com.ibm.rational.clearquest.core.creatortemplate";

    /**
     * The singleton instance of the package.
     * @generated
     */
    CreatortemplatePackage eINSTANCE = CreatortemplatePackageImpl.init();

} //CreatortemplatePackage
