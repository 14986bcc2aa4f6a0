package com.ibm.rational.clearquest.core.query.report;

import com.ibm.rational.clearquest.core.query.CQQueryResource;

/**
 * A representation of the model object '<em><b>Report Format</b></em>'.
 * A report format of the query workspace.
 *
 * @model
 */
public interface ReportFormat extends CQQueryResource {
    /**
     * Null until set; ReportFormatImpl starts the record type at null.
     */
    String getRecordType();

    void setRecordType(String value);

} // ReportFormat
