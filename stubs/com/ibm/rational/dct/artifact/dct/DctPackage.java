/* Stand-in for the client framework's dct model package interface DctPackage; called members only. */

package com.ibm.rational.dct.artifact.dct;

import com.ibm.rational.dct.artifact.dct.impl.DctPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the dct model: the feature type, defect type and task classes that
 * provider locations refer to.
 */
public interface DctPackage extends EPackage {

    String eNAME = "dct";

    String eNS_URI = "http:///com/ibm/rational/dct/artifact/dct.ecore";

    String eNS_PREFIX = "com.ibm.rational.dct.artifact.dct";

    DctPackage eINSTANCE = DctPackageImpl.init();

    int FEATURE_TYPE = 0;

    int DEFECT_TYPE = 1;

    int TASK = 2;

    EClass getFeatureType();

    EClass getDefectType();

    EClass getTask();

    DctFactory getDctFactory();

} // DctPackage
