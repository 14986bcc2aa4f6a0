/* Stand-in for the client framework's report model factory ReportFactory; called members only. */
package com.ibm.rational.report.core;

import com.ibm.rational.report.core.impl.ReportFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the report model.
 */
public interface ReportFactory extends EFactory {
    ReportFactory eINSTANCE = new ReportFactoryImpl();

    ReportFormat createReportFormat();

    ClientReport createClientReport();

    FileReportOutput createFileReportOutput();

    ReportPackage getReportPackage();

} // ReportFactory
