/* Stand-in for the client framework's report model interface ReportFormat; called members only. */
package com.ibm.rational.report.core;

import org.eclipse.emf.ecore.EObject;

/**
 * The layout of a delimited report file.
 */
public interface ReportFormat extends EObject {
    String getName();

    void setName(String value);

    String getDescription();

    void setDescription(String value);

    /**
     * The text written between two columns; its first character is the field delimiter.
     */
    String getColumnSeparator();

    void setColumnSeparator(String value);

    /**
     * The text written after each row.
     */
    String getRowSeparator();

    void setRowSeparator(String value);

    String getTextQualifier();

    void setTextQualifier(String value);

    /**
     * The character encoding of the written file; null means UTF-8.
     */
    String getEncoding();

    void setEncoding(String value);

    String getDateFormat();

    void setDateFormat(String value);

    String getFileExtension();

    void setFileExtension(String value);

} // ReportFormat
