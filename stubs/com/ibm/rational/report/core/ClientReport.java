/* Stand-in for the client framework's report model interface ClientReport; called members only. */
package com.ibm.rational.report.core;

import org.eclipse.emf.ecore.EObject;

/**
 * A report run: its name and its format.
 */
public interface ClientReport extends EObject {
    String getName();

    void setName(String value);

    ReportFormat getReportFormat();

    void setReportFormat(ReportFormat value);

} // ClientReport
