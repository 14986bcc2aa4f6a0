/*
 * Declares the filter package's metadata: its name, namespace URI and prefix, an integer ID for
 * each classifier and feature, and accessors that return the matching Ecore objects. eINSTANCE is
 * built by CQFilterPackageImpl.init() when the interface is first used.
 */
package com.ibm.rational.clearquest.core.query.filter;

import com.ibm.rational.clearquest.core.query.filter.impl.CQFilterPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 *
 * @see com.ibm.rational.clearquest.core.query.filter.CQFilterFactory
 */
public interface CQFilterPackage extends EPackage {
    String eNAME = "filter";

    String eNS_URI = "http:///com/ibm/rational/clearquest/core/query/filter.ecore";

    String eNS_PREFIX = "com.ibm.rational.clearquest.core.query.filter";

    /**
     * The singleton instance of the package.
     */
    CQFilterPackage eINSTANCE = CQFilterPackageImpl.init();

    /**
     * Classifier IDs form one sequence: the three classes take 0 to 2, and the two enums continue
     * at 3 and 4.
     */
    int CQ_FILTER_RESOURCE = 0;

    int CQ_FILTER = 1;

    /**
     * Feature IDs restart at 0 within each class and follow the order the features are listed.
     */
    int CQ_FILTER__NAME = 0;

    int CQ_FILTER__DESCRIPTION = 1;

    int CQ_FILTER__OPERATOR = 2;

    int CQ_FILTER__FILTER_TYPE = 3;

    int CQ_GROUP_FILTER = 2;

    int CQ_GROUP_FILTER__NAME = 0;

    int CQ_GROUP_FILTER__FILTER_RESOURCE = 1;

    int CQ_FILTER_TYPE = 3;

    int CQ_SUB_FILTER_TYPE = 4;

    EClass getCQFilterResource();

    EClass getCQFilter();

    EAttribute getCQFilter_Name();

    EAttribute getCQFilter_Description();

    EReference getCQFilter_Operator();

    EAttribute getCQFilter_FilterType();

    EClass getCQGroupFilter();

    EAttribute getCQGroupFilter_Name();

    EReference getCQGroupFilter_FilterResource();

    EEnum getCQFilterType();

    EEnum getCQSubFilterType();

    CQFilterFactory getCQFilterFactory();

} // CQFilterPackage
