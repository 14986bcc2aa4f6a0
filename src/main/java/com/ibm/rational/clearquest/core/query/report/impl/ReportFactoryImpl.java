/*
 * Creates report model objects. create looks at the classifier id of the requested EClass and
 * hands id 0 to createReport and id 1 to createReportFormat. Each of those returns a new instance
 * with every attribute at its default.
 */
package com.ibm.rational.clearquest.core.query.report.impl;

import com.ibm.rational.clearquest.core.query.report.Report;
import com.ibm.rational.clearquest.core.query.report.ReportFactory;
import com.ibm.rational.clearquest.core.query.report.ReportFormat;
import com.ibm.rational.clearquest.core.query.report.ReportPackage;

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
            case ReportPackage.REPORT: return createReport();
            case ReportPackage.REPORT_FORMAT: return createReportFormat();
            default:
                // Any classifier id other than 0 or 1 fails with the class name in the message
                // instead of returning null.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public Report createReport() {
        ReportImpl report = new ReportImpl();
        return report;
    }

    public ReportFormat createReportFormat() {
        ReportFormatImpl reportFormat = new ReportFormatImpl();
        return reportFormat;
    }

    public ReportPackage getReportPackage() {
        // The cast holds only while this factory belongs to the report package, whose constructor
        // passes ReportFactory.eINSTANCE.
        return (ReportPackage) getEPackage();
    }

} // ReportFactoryImpl
