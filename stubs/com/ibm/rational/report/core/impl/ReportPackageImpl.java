/* Stand-in for the client framework's report model package implementation ReportPackageImpl; called members only. */
package com.ibm.rational.report.core.impl;

import com.ibm.rational.report.core.ClientReport;
import com.ibm.rational.report.core.FileReportOutput;
import com.ibm.rational.report.core.ReportFactory;
import com.ibm.rational.report.core.ReportFormat;
import com.ibm.rational.report.core.ReportOutput;
import com.ibm.rational.report.core.ReportPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>. The report format class has exactly eight
 * features, so subclasses in other packages number their own features from 8.
 */
public class ReportPackageImpl extends EPackageImpl implements ReportPackage {
    private EClass reportFormatEClass = null;

    private EClass clientReportEClass = null;

    private EClass reportOutputEClass = null;

    private EClass fileReportOutputEClass = null;

    private ReportPackageImpl() {
        super(eNS_URI, ReportFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package; later calls return the registered instance.
     */
    public static ReportPackage init() {
        if (isInited) {
            return (ReportPackage) EPackage.Registry.INSTANCE.getEPackage(ReportPackage.eNS_URI);
        }

        // Obtain or create and register package
        ReportPackageImpl theReportPackage = (ReportPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof ReportPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new ReportPackageImpl());

        isInited = true;

        // Create package meta-data objects
        theReportPackage.createPackageContents();

        // Initialize created meta-data
        theReportPackage.initializePackageContents();

        return theReportPackage;
    }

    public EClass getReportFormat() {
        return reportFormatEClass;
    }

    public EAttribute getReportFormat_Name() {
        return (EAttribute) reportFormatEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getReportFormat_Description() {
        return (EAttribute) reportFormatEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getReportFormat_ColumnSeparator() {
        return (EAttribute) reportFormatEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getReportFormat_RowSeparator() {
        return (EAttribute) reportFormatEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getReportFormat_TextQualifier() {
        return (EAttribute) reportFormatEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getReportFormat_Encoding() {
        return (EAttribute) reportFormatEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getReportFormat_DateFormat() {
        return (EAttribute) reportFormatEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getReportFormat_FileExtension() {
        return (EAttribute) reportFormatEClass.getEStructuralFeatures().get(7);
    }

    public EClass getClientReport() {
        return clientReportEClass;
    }

    public EAttribute getClientReport_Name() {
        return (EAttribute) clientReportEClass.getEStructuralFeatures().get(0);
    }

    public EReference getClientReport_ReportFormat() {
        return (EReference) clientReportEClass.getEStructuralFeatures().get(1);
    }

    public EClass getReportOutput() {
        return reportOutputEClass;
    }

    public EClass getFileReportOutput() {
        return fileReportOutputEClass;
    }

    public EAttribute getFileReportOutput_FileName() {
        return (EAttribute) fileReportOutputEClass.getEStructuralFeatures().get(0);
    }

    public ReportFactory getReportFactory() {
        return (ReportFactory) getEFactoryInstance();
    }

    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features, in classifier id and feature id order
        reportFormatEClass = createEClass(REPORT_FORMAT);
        createEAttribute(reportFormatEClass, REPORT_FORMAT__NAME);
        createEAttribute(reportFormatEClass, REPORT_FORMAT__DESCRIPTION);
        createEAttribute(reportFormatEClass, REPORT_FORMAT__COLUMN_SEPARATOR);
        createEAttribute(reportFormatEClass, REPORT_FORMAT__ROW_SEPARATOR);
        createEAttribute(reportFormatEClass, REPORT_FORMAT__TEXT_QUALIFIER);
        createEAttribute(reportFormatEClass, REPORT_FORMAT__ENCODING);
        createEAttribute(reportFormatEClass, REPORT_FORMAT__DATE_FORMAT);
        createEAttribute(reportFormatEClass, REPORT_FORMAT__FILE_EXTENSION);

        clientReportEClass = createEClass(CLIENT_REPORT);
        createEAttribute(clientReportEClass, CLIENT_REPORT__NAME);
        createEReference(clientReportEClass, CLIENT_REPORT__REPORT_FORMAT);

        reportOutputEClass = createEClass(REPORT_OUTPUT);

        fileReportOutputEClass = createEClass(FILE_REPORT_OUTPUT);
        createEAttribute(fileReportOutputEClass, FILE_REPORT_OUTPUT__FILE_NAME);
    }

    private boolean isInitialized = false;

    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Add supertypes to classes
        fileReportOutputEClass.getESuperTypes().add(this.getReportOutput());

        // Initialize classes and features
        initEClass(reportFormatEClass, ReportFormat.class, "ReportFormat", false, false, true);
        initEAttribute(getReportFormat_Name(), ecorePackage.getEString(), "name", null, 0, 1, ReportFormat.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getReportFormat_Description(), ecorePackage.getEString(), "description", null, 0, 1, ReportFormat.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getReportFormat_ColumnSeparator(), ecorePackage.getEString(), "columnSeparator", ",", 0, 1, ReportFormat.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getReportFormat_RowSeparator(), ecorePackage.getEString(), "rowSeparator", "\n", 0, 1, ReportFormat.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getReportFormat_TextQualifier(), ecorePackage.getEString(), "textQualifier", null, 0, 1, ReportFormat.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getReportFormat_Encoding(), ecorePackage.getEString(), "encoding", null, 0, 1, ReportFormat.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getReportFormat_DateFormat(), ecorePackage.getEString(), "dateFormat", null, 0, 1, ReportFormat.class,
            false, false, true, false, false, true, false, true);
        initEAttribute(getReportFormat_FileExtension(), ecorePackage.getEString(), "fileExtension", null, 0, 1, ReportFormat.class,
            false, false, true, false, false, true, false, true);

        initEClass(clientReportEClass, ClientReport.class, "ClientReport", false, false, true);
        initEAttribute(getClientReport_Name(), ecorePackage.getEString(), "name", null, 0, 1, ClientReport.class,
            false, false, true, false, false, true, false, true);
        initEReference(getClientReport_ReportFormat(), this.getReportFormat(), null, "reportFormat", null, 0, 1, ClientReport.class,
            false, false, true, false, true, false, true, false, true);

        initEClass(reportOutputEClass, ReportOutput.class, "ReportOutput", true, true, true);

        initEClass(fileReportOutputEClass, FileReportOutput.class, "FileReportOutput", false, false, true);
        initEAttribute(getFileReportOutput_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, FileReportOutput.class,
            false, false, true, false, false, true, false, true);

        // Create resource
        createResource(eNS_URI);
    }

} // ReportPackageImpl
