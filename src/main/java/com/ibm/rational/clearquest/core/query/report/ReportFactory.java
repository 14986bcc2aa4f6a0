package com.ibm.rational.clearquest.core.query.report;

import com.ibm.rational.clearquest.core.query.report.impl.ReportFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 *
 * @see com.ibm.rational.clearquest.core.query.report.ReportPackage
 */
public interface ReportFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    ReportFactory eINSTANCE = new ReportFactoryImpl();

    Report createReport();

    ReportFormat createReportFormat();

    /**
     * This is the package whose classes this factory instantiates.
     */
    ReportPackage getReportPackage();

} // ReportFactory
