/* Stand-in for the client framework's report model factory implementation ReportFactoryImpl; called members only. */
package com.ibm.rational.report.core.impl;

import com.ibm.rational.report.core.ClientReport;
import com.ibm.rational.report.core.FileReportOutput;
import com.ibm.rational.report.core.ReportFactory;
import com.ibm.rational.report.core.ReportFormat;
import com.ibm.rational.report.core.ReportPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ReportFactoryImpl extends EFactoryImpl implements ReportFactory {
    public ReportFactoryImpl() {
        super();
    }

    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case ReportPackage.REPORT_FORMAT: return createReportFormat();
            case ReportPackage.CLIENT_REPORT: return createClientReport();
            case ReportPackage.FILE_REPORT_OUTPUT: return createFileReportOutput();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public ReportFormat createReportFormat() {
        ReportFormatImpl reportFormat = new ReportFormatImpl();
        return reportFormat;
    }

    public ClientReport createClientReport() {
        ClientReportImpl clientReport = new ClientReportImpl();
        return clientReport;
    }

    public FileReportOutput createFileReportOutput() {
        FileReportOutputImpl fileReportOutput = new FileReportOutputImpl();
        return fileReportOutput;
    }

    public ReportPackage getReportPackage() {
        return (ReportPackage) getEPackage();
    }

} // ReportFactoryImpl
