package com.ibm.rational.clearquest.core.query.report.impl;

import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.impl.CQQueryPackageImpl;
import com.ibm.rational.clearquest.core.query.report.Report;
import com.ibm.rational.clearquest.core.query.report.ReportFactory;
import com.ibm.rational.clearquest.core.query.report.ReportFormat;
import com.ibm.rational.clearquest.core.query.report.ReportPackage;
import com.ibm.rational.query.core.impl.QueryPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * Report and ReportFormat extend CQQueryResource; the features are created in the id order of
 * the constants in ReportPackage.
 */
public class ReportPackageImpl extends EPackageImpl implements ReportPackage {
    /**
     * Both stay null until createPackageContents runs, and the getters below return null before
     * then.
     */
    private EClass reportEClass = null;

    private EClass reportFormatEClass = null;

    private ReportPackageImpl() {
        // EPackageImpl's URI constructor registers the new package under eNS_URI in the global
        // package registry.
        super(eNS_URI, ReportFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package; later calls return the registered instance.
     * The package is registered (by the constructor) before any other package is touched.
     */
    public static ReportPackage init() {
        // Later calls skip all setup and return whatever the registry holds for eNS_URI.
        if (isInited) {
            return (ReportPackage) EPackage.Registry.INSTANCE.getEPackage(ReportPackage.eNS_URI);
        }

        // Obtain or create and register package
        ReportPackageImpl theReportPackage = (ReportPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof ReportPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new ReportPackageImpl());

        // The flag is set before the dependent packages are initialized, so a call back into init
        // from them returns the registered, partly built package instead of recursing.
        isInited = true;

        // Initialize simple dependencies
        QueryPackageImpl.init();

        // Obtain or create and register interdependencies
        CQQueryPackageImpl theCQQueryPackage = (CQQueryPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(CQQueryPackage.eNS_URI) instanceof CQQueryPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(CQQueryPackage.eNS_URI) : CQQueryPackage.eINSTANCE);

        // Create package meta-data objects
        theReportPackage.createPackageContents();
        // Both packages are created before either is initialized, because initialization links
        // Report and ReportFormat to CQQueryResource as their supertype.
        theCQQueryPackage.createPackageContents();

        // Initialize created meta-data
        theReportPackage.initializePackageContents();
        theCQQueryPackage.initializePackageContents();

        return theReportPackage;
    }

    public EClass getReport() {
        return reportEClass;
    }

    public EAttribute getReport_ReportDef() {
        // Features are created in id order, and the list holds only the class's own features. So
        // index 0 is id 10 (REPORT__REPORT_DEF), and index 4 below is id 14.
        return (EAttribute) reportEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getReport_ReportFormatPathName() {
        return (EAttribute) reportEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getReport_RecordType() {
        return (EAttribute) reportEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getReport_QueryDefPathName() {
        return (EAttribute) reportEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getReport_Default() {
        return (EAttribute) reportEClass.getEStructuralFeatures().get(4);
    }

    public EClass getReportFormat() {
        return reportFormatEClass;
    }

    public EAttribute getReportFormat_RecordType() {
        // Index 0 is id 10, REPORT_FORMAT__RECORD_TYPE.
        return (EAttribute) reportFormatEClass.getEStructuralFeatures().get(0);
    }

    public ReportFactory getReportFactory() {
        return (ReportFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. Guarded, so a second call does nothing.
     */
    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        // The flag is set before the work, so a reentrant call returns at once.
        isCreated = true;

        // Create classes and their features
        reportEClass = createEClass(REPORT);
        // The creation order must follow the ids, because the getters above read features by
        // position: id 10 at index 0 through id 14 at index 4.
        createEAttribute(reportEClass, REPORT__REPORT_DEF);
        createEAttribute(reportEClass, REPORT__REPORT_FORMAT_PATH_NAME);
        createEAttribute(reportEClass, REPORT__RECORD_TYPE);
        createEAttribute(reportEClass, REPORT__QUERY_DEF_PATH_NAME);
        createEAttribute(reportEClass, REPORT__DEFAULT);

        reportFormatEClass = createEClass(REPORT_FORMAT);
        createEAttribute(reportFormatEClass, REPORT_FORMAT__RECORD_TYPE);
    }

    private boolean isInitialized = false;

    /**
     * Completes the initialization of the package and its meta-model. Guarded, so a second call
     * does nothing.
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        // The flag is set first, so a reentrant call cannot initialize twice.
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        CQQueryPackageImpl theCQQueryPackage = (CQQueryPackageImpl) EPackage.Registry.INSTANCE.getEPackage(CQQueryPackage.eNS_URI);

        // The query package's classes must exist before they are used as supertypes
        theCQQueryPackage.createPackageContents();

        // Add supertypes to classes
        reportEClass.getESuperTypes().add(theCQQueryPackage.getCQQueryResource());
        // Both classes inherit the ten CQQueryResource features, which is why their own ids start
        // at 10.
        reportFormatEClass.getESuperTypes().add(theCQQueryPackage.getCQQueryResource());

        // Initialize classes and features
        initEClass(reportEClass, Report.class, "Report", false, false);
        // reportDef is the only transient attribute, so EMF leaves it out when the model is saved.
        // All attributes are optional and single-valued (bounds 0..1).
        initEAttribute(getReport_ReportDef(), ecorePackage.getEJavaObject(), "reportDef", null, 0, 1, Report.class, true, false, true, false, false, true, false, true);
        initEAttribute(getReport_ReportFormatPathName(), ecorePackage.getEString(), "reportFormatPathName", null, 0, 1, Report.class, false, false, true, false, false, true, false, true);
        initEAttribute(getReport_RecordType(), ecorePackage.getEString(), "recordType", null, 0, 1, Report.class, false, false, true, false, false, true, false, true);
        initEAttribute(getReport_QueryDefPathName(), ecorePackage.getEString(), "queryDefPathName", null, 0, 1, Report.class, false, false, true, false, false, true, false, true);
        // The model name is "default" even though the Java field is default_.
        initEAttribute(getReport_Default(), ecorePackage.getEBoolean(), "default", null, 0, 1, Report.class, false, false, true, false, false, true, false, true);

        initEClass(reportFormatEClass, ReportFormat.class, "ReportFormat", false, false);
        initEAttribute(getReportFormat_RecordType(), ecorePackage.getEString(), "recordType", null, 0, 1, ReportFormat.class, false, false, true, false, false, true, false, true);

        // Create resource
        createResource(eNS_URI);
    }

} // ReportPackageImpl
