/* Stand-in for the client framework's report model interface ReportOutput; called members only. */
package com.ibm.rational.report.core;

import com.ibm.rational.dct.artifact.core.ProviderException;

import org.eclipse.emf.ecore.EObject;

/**
 * Where a report is written.
 */
public interface ReportOutput extends EObject {
    void open(ClientReport report) throws ProviderException;

    void append(char c) throws ProviderException;

    /**
     * Flushes and closes the output; closing a closed output does nothing.
     */
    void close(ClientReport report) throws ProviderException;

} // ReportOutput
