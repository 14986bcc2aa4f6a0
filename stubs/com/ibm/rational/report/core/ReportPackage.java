/* Stand-in for the client framework's report model package ReportPackage; called members only. */
package com.ibm.rational.report.core;

import com.ibm.rational.report.core.impl.ReportPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the report model.
 */
public interface ReportPackage extends EPackage {
    String eNAME = "core";

    String eNS_URI = "http:///com/ibm/rational/report/core.ecore";

    String eNS_PREFIX = "com.ibm.rational.report.core";

    ReportPackage eINSTANCE = ReportPackageImpl.init();

    int REPORT_FORMAT = 0;
    int REPORT_FORMAT__NAME = 0;
    int REPORT_FORMAT__DESCRIPTION = 1;
    int REPORT_FORMAT__COLUMN_SEPARATOR = 2;
    int REPORT_FORMAT__ROW_SEPARATOR = 3;
    int REPORT_FORMAT__TEXT_QUALIFIER = 4;
    int REPORT_FORMAT__ENCODING = 5;
    int REPORT_FORMAT__DATE_FORMAT = 6;
    int REPORT_FORMAT__FILE_EXTENSION = 7;
    int REPORT_FORMAT_FEATURE_COUNT = 8;

    int CLIENT_REPORT = 1;
    int CLIENT_REPORT__NAME = 0;
    int CLIENT_REPORT__REPORT_FORMAT = 1;

    int REPORT_OUTPUT = 2;

    int FILE_REPORT_OUTPUT = 3;
    int FILE_REPORT_OUTPUT__FILE_NAME = 0;

    EClass getReportFormat();

    EAttribute getReportFormat_Name();

    EAttribute getReportFormat_Description();

    EAttribute getReportFormat_ColumnSeparator();

    EAttribute getReportFormat_RowSeparator();

    EAttribute getReportFormat_TextQualifier();

    EAttribute getReportFormat_Encoding();

    EAttribute getReportFormat_DateFormat();

    EAttribute getReportFormat_FileExtension();

    EClass getClientReport();

    EAttribute getClientReport_Name();

    EReference getClientReport_ReportFormat();

    EClass getReportOutput();

    EClass getFileReportOutput();

    EAttribute getFileReportOutput_FileName();

    ReportFactory getReportFactory();

} // ReportPackage
