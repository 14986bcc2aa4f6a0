package com.ibm.rational.clearquest.core.query.report;

import com.ibm.rational.clearquest.core.query.CQQueryResource;

/**
 * A representation of the model object '<em><b>Report</b></em>'.
 * A report of the query workspace: a query run through a report format.
 *
 * @model
 */
public interface Report extends CQQueryResource {
    /**
     * The report definition of the record database, if one was kept.
     * @model transient="true"
     */
    Object getReportDef();

    /**
     * This feature is transient, so the definition is not written when the resource is saved.
     */
    void setReportDef(Object value);

    /**
     * The workspace path of the report format.
     */
    String getReportFormatPathName();

    void setReportFormatPathName(String value);

    String getRecordType();

    void setRecordType(String value);

    /**
     * The workspace path of the query.
     */
    String getQueryDefPathName();

    /**
     * The query is referenced by its path, so the report depends on the query staying at that
     * path.
     */
    void setQueryDefPathName(String value);

    boolean isDefault();

    void setDefault(boolean value);

} // Report
