/* Stand-in for the client framework's report model interface FileReportOutput; called members only. */
package com.ibm.rational.report.core;

/**
 * A report output written to a file.
 */
public interface FileReportOutput extends ReportOutput {
    String getFileName();

    void setFileName(String value);

} // FileReportOutput
