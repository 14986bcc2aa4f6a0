/* Stand-in for the client framework's report formatter context ReportFormatterContext; called members only. */
package com.ibm.rational.report.core.impl;

import com.ibm.rational.report.core.ClientReport;
import com.ibm.rational.report.core.ReportFormat;
import com.ibm.rational.report.core.ReportOutput;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of one report run: the report, the current output, the column names, a record
 * counter and a property map. Copies share the property map, nothing else.
 */
public class ReportFormatterContext {
    private ClientReport report_ = null;

    private ReportOutput reportOutput_ = null;

    private Collection attributeNames_ = null;

    private boolean processSubArtifacts_ = false;

    private int recordCounter_ = 0;

    /**
     * Shared with every copy; accepts null keys and values.
     */
    private Map properties_;

    public ReportFormatterContext() {
        properties_ = new HashMap();
    }

    private ReportFormatterContext(Map properties) {
        properties_ = properties;
    }

    /**
     * A context with the same report, output, names, flag and counter, and the same property map.
     */
    public ReportFormatterContext copy() {
        ReportFormatterContext copy = new ReportFormatterContext(properties_);
        copy.report_ = report_;
        copy.reportOutput_ = reportOutput_;
        copy.attributeNames_ = attributeNames_;
        copy.processSubArtifacts_ = processSubArtifacts_;
        copy.recordCounter_ = recordCounter_;
        return copy;
    }

    public ClientReport getReport() {
        return report_;
    }

    public void setReport(ClientReport report) {
        report_ = report;
    }

    public ReportOutput getReportOutput() {
        return reportOutput_;
    }

    public void setReportOutput(ReportOutput reportOutput) {
        reportOutput_ = reportOutput;
    }

    /**
     * The format of the context's report.
     */
    public ReportFormat getReportFormat() {
        return report_ == null ? null : report_.getReportFormat();
    }

    /**
     * The names of the columns of the main output, in order.
     */
    public Collection getAttributeNames() {
        return attributeNames_;
    }

    public void setAttributeNames(Collection attributeNames) {
        attributeNames_ = attributeNames;
    }

    public boolean isProcessSubArtifacts() {
        return processSubArtifacts_;
    }

    public void setProcessSubArtifacts(boolean processSubArtifacts) {
        processSubArtifacts_ = processSubArtifacts;
    }

    public Object getProperty(String key) {
        return properties_.get(key);
    }

    public void setProperty(String key, Object value) {
        properties_.put(key, value);
    }

    /**
     * The stored Integer's value; 0 when the key is missing or holds something else.
     */
    public int getIntProperty(String key) {
        Object value = properties_.get(key);
        return value instanceof Integer ? ((Integer) value).intValue() : 0;
    }

    public void incrementIntProperty(String key) {
        properties_.put(key, new Integer(getIntProperty(key) + 1));
    }

    public String getStringProperty(String key) {
        Object value = properties_.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * The stored Boolean's value; false when the key is missing or holds something else.
     */
    public boolean getBooleanProperty(String key) {
        Object value = properties_.get(key);
        return value instanceof Boolean ? ((Boolean) value).booleanValue() : false;
    }

    public void incrementRecordCounter() {
        recordCounter_++;
    }

    public void resetRecordCounter() {
        recordCounter_ = 0;
    }

    public int getNumberOfRecordsWritten() {
        return recordCounter_;
    }

} // ReportFormatterContext
