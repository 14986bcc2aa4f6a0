/*
 * Holds EMF metadata for the export model: one class, CQExportFormat, a subtype of the report
 * package's ReportFormat with four String attributes and one int attribute. init() gets or creates
 * the package, fully initializes the simple dependency packages, and then builds this package and
 * eight interdependent ones in two phases. Every package creates its contents before any of them
 * initializes, so cross-package references such as supertypes can find their classes. Flags make
 * init, createPackageContents and initializePackageContents take effect only once. The attribute
 * getters read features by position, so the order of creation in createPackageContents fixes their
 * indices.
 */
package com.ibm.rational.clearquest.core.export.impl;

import com.ibm.rational.clearquest.core.creatortemplate.CreatortemplatePackage;
import com.ibm.rational.clearquest.core.creatortemplate.impl.CreatortemplatePackageImpl;
import com.ibm.rational.clearquest.core.dctprovider.DctproviderPackage;
import com.ibm.rational.clearquest.core.dctprovider.impl.DctproviderPackageImpl;
import com.ibm.rational.clearquest.core.export.CQExportFormat;
import com.ibm.rational.clearquest.core.export.ExportFactory;
import com.ibm.rational.clearquest.core.export.ExportPackage;
import com.ibm.rational.clearquest.core.findrecord.FindrecordPackage;
import com.ibm.rational.clearquest.core.findrecord.impl.FindrecordPackageImpl;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.chart.impl.ChartPackageImpl;
import com.ibm.rational.clearquest.core.query.filter.CQFilterPackage;
import com.ibm.rational.clearquest.core.query.filter.impl.CQFilterPackageImpl;
import com.ibm.rational.clearquest.core.query.impl.CQQueryPackageImpl;
import com.ibm.rational.clearquest.core.query.operandconstraint.CQOperandconstraintPackage;
import com.ibm.rational.clearquest.core.query.operandconstraint.impl.CQOperandconstraintPackageImpl;
import com.ibm.rational.clearquest.core.query.report.ReportPackage;
import com.ibm.rational.dct.artifact.core.impl.CorePackageImpl;
import com.ibm.rational.dct.artifact.dct.impl.DctPackageImpl;
import com.ibm.rational.query.core.filter.impl.FilterPackageImpl;
import com.ibm.rational.query.core.impl.QueryPackageImpl;
import com.ibm.rational.query.core.operandconstraint.impl.OperandconstraintPackageImpl;
import com.ibm.rational.report.core.impl.ReportPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ExportPackageImpl extends EPackageImpl implements ExportPackage {
    public EClass getCQExportFormat() {
        return cqExportFormatEClass;
    }

    public EAttribute getCQExportFormat_HistoryFileName() {
        // Index 0 is the first attribute created in createPackageContents. Reordering those calls
        // shifts every getter's index.
        return (EAttribute) cqExportFormatEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCQExportFormat_AttachmentsFileName() {
        return (EAttribute) cqExportFormatEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getCQExportFormat_DuplicatesFileName() {
        return (EAttribute) cqExportFormatEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getCQExportFormat_AttachmentsDirectoryName() {
        return (EAttribute) cqExportFormatEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Index 4, the last attribute created. It is the only int-typed one.
     */
    public EAttribute getCQExportFormat_RecordsPerFile() {
        return (EAttribute) cqExportFormatEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Casts the factory that the constructor passed to the superclass.
     */
    public ExportFactory getExportFactory() {
        return (ExportFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    public void createPackageContents() {
        // Later calls return at once, so shared init paths can call this more than once without
        // duplicating features.
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Attributes are created in getter-index order: history, attachments, duplicates,
        // attachments directory, records per file.
        cqExportFormatEClass = createEClass(CQ_EXPORT_FORMAT);
        createEAttribute(cqExportFormatEClass, CQ_EXPORT_FORMAT__HISTORY_FILE_NAME);
        createEAttribute(cqExportFormatEClass, CQ_EXPORT_FORMAT__ATTACHMENTS_FILE_NAME);
        createEAttribute(cqExportFormatEClass, CQ_EXPORT_FORMAT__DUPLICATES_FILE_NAME);
        createEAttribute(cqExportFormatEClass, CQ_EXPORT_FORMAT__ATTACHMENTS_DIRECTORY_NAME);
        createEAttribute(cqExportFormatEClass, CQ_EXPORT_FORMAT__RECORDS_PER_FILE);
    }

    private boolean isInitialized = false;

    /**
     * Must run after createPackageContents, because it reads cqExportFormatEClass and the feature
     * getters, which are null or empty before then.
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Set names and namespace info
        setName(eNAME);
        // Name, prefix and URI come from the ExportPackage constants, the same URI under which
        // init looks up the package.
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        ReportPackageImpl theReportPackage = (ReportPackageImpl) EPackage.Registry.INSTANCE
            .getEPackage(com.ibm.rational.report.core.ReportPackage.eNS_URI);

        // Add supertypes to classes
        cqExportFormatEClass.getESuperTypes().add(theReportPackage.getReportFormat());

        // Initialize classes and features; add operations and parameters
        initEClass(cqExportFormatEClass, CQExportFormat.class, "CQExportFormat", false, false, true);

        // Bounds 0..1 make each attribute optional and single-valued, with a null default value.
        initEAttribute(getCQExportFormat_HistoryFileName(), ecorePackage.getEString(), "historyFileName",
            null,
            0, 1,
            CQExportFormat.class, false, false, true, false, false, true, false, true);
        initEAttribute(getCQExportFormat_AttachmentsFileName(), ecorePackage.getEString(), "attachmentsFileName",
            null,
            0, 1,
            CQExportFormat.class, false, false, true, false, false, true, false, true);
        initEAttribute(getCQExportFormat_DuplicatesFileName(), ecorePackage.getEString(), "duplicatesFileName",
            null,
            0, 1,
            CQExportFormat.class, false, false, true, false, false, true, false, true);
        initEAttribute(getCQExportFormat_AttachmentsDirectoryName(), ecorePackage.getEString(), "attachmentsDirectoryName",
            null,
            0, 1,
            CQExportFormat.class, false, false, true, false, false, true, false, true);
        // Same bounds as the String attributes, but typed as EInt.
        initEAttribute(getCQExportFormat_RecordsPerFile(), ecorePackage.getEInt(), "recordsPerFile",
            null,
            0, 1,
            CQExportFormat.class, false, false, true, false, false, true, false, true);

        // Create resource
        createResource(eNS_URI);
    }

    /**
     * Private constructor, so instances come only from init, with the factory instance passed to
     * the superclass.
     */
    private ExportPackageImpl() {
        super(eNS_URI, ExportFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Once isInited is set, the package is returned from the registry instead of being built
     * again.
     */
    public static ExportPackage init() {
        if (isInited) {
            return (ExportPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
        }

        // Obtain or create and register package
        ExportPackageImpl theExportPackage = (ExportPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(eNS_URI) instanceof ExportPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(eNS_URI) : new ExportPackageImpl());

        // Set before the dependencies initialize, so a call back into init from one of them
        // returns early instead of building a second package.
        isInited = true;

        // Initialize simple dependencies
        CorePackageImpl.init();
        // These packages have no mutual dependency on this one, so each completes its own init
        // here.
        QueryPackageImpl.init();
        FilterPackageImpl.init();
        OperandconstraintPackageImpl.init();
        DctPackageImpl.init();
        ReportPackageImpl.init();

        // Obtain or create and register interdependencies
        DctproviderPackageImpl theDctproviderPackage = (DctproviderPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(DctproviderPackage.eNS_URI) instanceof DctproviderPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(DctproviderPackage.eNS_URI) : DctproviderPackage.eINSTANCE);
        // Like the others in this group, it uses the registered implementation if one is present,
        // and otherwise the package's eINSTANCE, cast to the implementation class.
        CQFilterPackageImpl theCQFilterPackage = (CQFilterPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(CQFilterPackage.eNS_URI) instanceof CQFilterPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(CQFilterPackage.eNS_URI) : CQFilterPackage.eINSTANCE);
        ChartPackageImpl theChartPackage = (ChartPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(ChartPackage.eNS_URI) instanceof ChartPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(ChartPackage.eNS_URI) : ChartPackage.eINSTANCE);
        CQOperandconstraintPackageImpl theCQOperandconstraintPackage = (CQOperandconstraintPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(CQOperandconstraintPackage.eNS_URI) instanceof CQOperandconstraintPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(CQOperandconstraintPackage.eNS_URI) : CQOperandconstraintPackage.eINSTANCE);
        com.ibm.rational.clearquest.core.query.report.impl.ReportPackageImpl theQueryReportPackage = (com.ibm.rational.clearquest.core.query.report.impl.ReportPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(ReportPackage.eNS_URI) instanceof com.ibm.rational.clearquest.core.query.report.impl.ReportPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(ReportPackage.eNS_URI) : ReportPackage.eINSTANCE);
        CQQueryPackageImpl theCQQueryPackage = (CQQueryPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(CQQueryPackage.eNS_URI) instanceof CQQueryPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(CQQueryPackage.eNS_URI) : CQQueryPackage.eINSTANCE);
        FindrecordPackageImpl theFindrecordPackage = (FindrecordPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(FindrecordPackage.eNS_URI) instanceof FindrecordPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(FindrecordPackage.eNS_URI) : FindrecordPackage.eINSTANCE);
        CreatortemplatePackageImpl theCreatortemplatePackage = (CreatortemplatePackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage(CreatortemplatePackage.eNS_URI) instanceof CreatortemplatePackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage(CreatortemplatePackage.eNS_URI) : CreatortemplatePackage.eINSTANCE);

        // Create package meta-data objects
        theExportPackage.createPackageContents();
        // All nine packages create their classes before any of them initializes, so no initialize
        // step meets a class that does not exist yet.
        theDctproviderPackage.createPackageContents();
        theCQFilterPackage.createPackageContents();
        theChartPackage.createPackageContents();
        theCQOperandconstraintPackage.createPackageContents();
        theQueryReportPackage.createPackageContents();
        theCQQueryPackage.createPackageContents();
        theFindrecordPackage.createPackageContents();
        theCreatortemplatePackage.createPackageContents();

        // Initialize created meta-data
        theExportPackage.initializePackageContents();
        // Initialization runs in the same order as creation. Each call is guarded by its own flag,
        // so a repeat call does nothing.
        theDctproviderPackage.initializePackageContents();
        theCQFilterPackage.initializePackageContents();
        theChartPackage.initializePackageContents();
        theCQOperandconstraintPackage.initializePackageContents();
        theQueryReportPackage.initializePackageContents();
        theCQQueryPackage.initializePackageContents();
        theFindrecordPackage.initializePackageContents();
        theCreatortemplatePackage.initializePackageContents();

        // Returns the instance built or taken from the registry above.
        return theExportPackage;
    }

    /**
     * Null until createPackageContents runs. All feature getters depend on it.
     */
    private EClass cqExportFormatEClass = null;

} // ExportPackageImpl
