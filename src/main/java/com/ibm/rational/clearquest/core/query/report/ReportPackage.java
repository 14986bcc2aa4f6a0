/*
 * Declares the report package's identity (name, namespace URI, prefix) and the numeric ids that
 * the report classes use in reflective switches and change notifications. It also declares
 * accessors for the matching Ecore metadata. The first read of eINSTANCE runs
 * ReportPackageImpl.init(), which builds and registers the package.
 */
package com.ibm.rational.clearquest.core.query.report;

import com.ibm.rational.clearquest.core.query.report.impl.ReportPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * Feature ids follow the ten features of CQQueryResource.
 *
 * @see com.ibm.rational.clearquest.core.query.report.ReportFactory
 */
public interface ReportPackage extends EPackage {
    String eNAME = "report";

    String eNS_URI = "http:///com/ibm/rational/clearquest/core/query/report.ecore";

    String eNS_PREFIX = "com.ibm.rational.clearquest.core.query.report";

    /**
     * The singleton instance of the package.
     */
    ReportPackage eINSTANCE = ReportPackageImpl.init();

    int REPORT = 0;

    /**
     * Report's own feature ids run from 10 to 14. In its metadata they sit at list positions 0 to
     * 4, so id 14 (default) is read with get(4).
     */
    int REPORT__REPORT_DEF = 10;

    int REPORT__REPORT_FORMAT_PATH_NAME = 11;

    int REPORT__RECORD_TYPE = 12;

    int REPORT__QUERY_DEF_PATH_NAME = 13;

    int REPORT__DEFAULT = 14;

    int REPORT_FORMAT = 1;

    int REPORT_FORMAT__RECORD_TYPE = 10;

    /**
     * 11 is the ten inherited features plus recordType.
     */
    int REPORT_FORMAT_FEATURE_COUNT = 11;

    EClass getReport();

    EAttribute getReport_ReportDef();

    EAttribute getReport_ReportFormatPathName();

    EAttribute getReport_RecordType();

    EAttribute getReport_QueryDefPathName();

    EAttribute getReport_Default();

    EClass getReportFormat();

    EAttribute getReportFormat_RecordType();

    ReportFactory getReportFactory();

} // ReportPackage
