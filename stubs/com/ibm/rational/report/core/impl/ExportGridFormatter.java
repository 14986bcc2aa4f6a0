/* Stand-in for the client framework's grid report writer ExportGridFormatter; called members only. */
package com.ibm.rational.report.core.impl;

import com.ibm.rational.common.core.internal.Logger;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.query.core.util.QueryResult;
import com.ibm.rational.report.core.ClientReport;
import com.ibm.rational.report.core.FileReportOutput;
import com.ibm.rational.report.core.ReportFactory;
import com.ibm.rational.report.core.ReportFormat;
import com.ibm.rational.report.core.ReportOutput;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Writes a query result as a grid: a heading row with the column names, then one row per
 * artifact, columns and rows separated as the report format says. Subclasses change the output
 * through the protected hooks.
 */
public class ExportGridFormatter {
    public ExportGridFormatter() {
    }

    /**
     * Writes the rows of the query result to the file, one column per attribute of the result.
     */
    public void export(ClientReport report, QueryResult queryResult, String fileName) throws ProviderException {
        List names = new ArrayList();
        for (Iterator i = queryResult.getAttributes().iterator(); i.hasNext();) {
            Object attribute = i.next();
            if (attribute instanceof Attribute) {
                names.add(((Attribute) attribute).getName());
            } else {
                names.add(String.valueOf(attribute));
            }
        }
        export(report, queryResult.iterator(), names, fileName);
    }

    /**
     * Writes the items to the file: initializeReportFormatterContext, openOutput, startFormatting,
     * addHeader, format, endFormatting. The output is closed even when a step fails.
     */
    public void export(ClientReport report, Iterator items, Collection attributeNames, String fileName) throws ProviderException {
        FileReportOutput output = ReportFactory.eINSTANCE.createFileReportOutput();
        output.setFileName(fileName);

        ReportFormatterContext context = new ReportFormatterContext();
        context.setReport(report);
        context.setReportOutput(output);
        context.setAttributeNames(attributeNames);
        context.setProcessSubArtifacts(true);
        context.resetRecordCounter();

        boolean ended = false;
        try {
            initializeReportFormatterContext(context);
            openOutput(output, context);
            startFormatting(context);
            addHeader(context);
            format(items, attributeNames, context);
            ended = true;
            endFormatting(context);
        } finally {
            if (!ended) {
                try {
                    endFormatting(context);
                } catch (ProviderException e) {
                    Logger.logError(e);
                }
            }
        }
    }

    /**
     * Sets up the context before the output is opened; nothing to do here.
     */
    protected void initializeReportFormatterContext(ReportFormatterContext context) throws ProviderException {
    }

    protected void openOutput(ReportOutput output, ReportFormatterContext context) throws ProviderException {
        output.open(context.getReport());
    }

    /**
     * Called once the main output is open; nothing to do here.
     */
    protected void startFormatting(ReportFormatterContext context) throws ProviderException {
    }

    /**
     * Writes the column names of the context and a row separator to the current output.
     */
    protected void addHeader(ReportFormatterContext context) throws ProviderException {
        Collection names = context.getAttributeNames();
        ReportOutput output = context.getReportOutput();
        if (names != null) {
            writeNames(names, output, context);
        }
        addRowSeparator(context);
    }

    /**
     * Writes the names, column separators and a row separator to the given output.
     */
    protected void printHeadings(Collection names, ReportOutput output, ReportFormatterContext context) throws ProviderException {
        writeNames(names, output, context);
        writeRowSeparator(context.getReport(), output);
    }

    /**
     * Formats each item: formatRow, then formatSubArtifacts when the context asks for it, then a
     * row separator on the context's current output, then dispose. Null items are skipped.
     */
    protected void format(Iterator items, Collection attributeNames, ReportFormatterContext context) throws ProviderException {
        while (items.hasNext()) {
            Object current = items.next();
            if (current == null) {
                continue;
            }
            formatRow(current, attributeNames, context);
            if (context.isProcessSubArtifacts() && current instanceof Artifact) {
                formatSubArtifacts((Artifact) current, context);
            }
            addRowSeparator(context);
            dispose(current, context);
        }
    }

    /**
     * Writes one item; the item is an artifact here.
     */
    protected void formatRow(Object current, Collection attributeNames, ReportFormatterContext context) throws ProviderException {
        format((Artifact) current, attributeNames, context);
    }

    /**
     * Writes the named attributes of the artifact, separated by column separators, without a row
     * separator.
     */
    protected void format(Artifact current, Collection attributeNames, ReportFormatterContext context) throws ProviderException {
        Iterator i = attributeNames.iterator();
        while (i.hasNext()) {
            String name = (String) i.next();
            Attribute attribute = getAttribute(current, name, context);
            append(attribute, name, context);
            if (i.hasNext()) {
                addColumnSeparator(context.getReport(), context.getReportOutput());
            }
        }
    }

    /**
     * Writes what belongs to the artifact beyond its row; nothing here.
     */
    protected void formatSubArtifacts(Artifact artifact, ReportFormatterContext context) throws ProviderException {
    }

    /**
     * Releases an item once it is written; nothing here.
     */
    protected void dispose(Object current, ReportFormatterContext context) {
    }

    protected Attribute getAttribute(Artifact current, String name, ReportFormatterContext context) throws ProviderException {
        return current.getAttribute(name);
    }

    /**
     * Writes the attribute's export string; a null attribute is written as an empty field.
     */
    protected void append(Attribute attribute, String name, ReportFormatterContext context) throws ProviderException {
        append(attribute == null ? "" : getExportString(attribute), context.getReportOutput());
    }

    /**
     * Same as the three-argument form with the attribute's own name; accepts null.
     */
    protected void append(Attribute attribute, ReportFormatterContext context) throws ProviderException {
        append(attribute, attribute == null ? null : attribute.getName(), context);
    }

    /**
     * Writes the text as it is; null writes nothing.
     */
    protected void append(String string, ReportOutput output) throws ProviderException {
        if (string == null) {
            return;
        }
        for (int i = 0; i < string.length(); i++) {
            output.append(string.charAt(i));
        }
    }

    /**
     * The text written for an attribute: its value's text, "" for no value.
     */
    protected String getExportString(Attribute attribute) {
        Object value = attribute.getValue();
        return value == null ? "" : value.toString();
    }

    /**
     * Writes the report format's column separator ("," when none is set).
     */
    protected void addColumnSeparator(ClientReport report, ReportOutput output) throws ProviderException {
        String separator = null;
        ReportFormat format = report == null ? null : report.getReportFormat();
        if (format != null) {
            separator = format.getColumnSeparator();
        }
        writeRaw(separator == null ? "," : separator, output);
    }

    /**
     * Writes the report format's row separator to the context's current output.
     */
    protected void addRowSeparator(ReportFormatterContext context) throws ProviderException {
        writeRowSeparator(context.getReport(), context.getReportOutput());
    }

    /**
     * Closes the context's current main output; may be called again after a new output is set.
     */
    protected void endFormatting(ReportFormatterContext context) throws ProviderException {
        ReportOutput output = context.getReportOutput();
        if (output != null) {
            output.close(context.getReport());
        }
    }

    private void writeNames(Collection names, ReportOutput output, ReportFormatterContext context) throws ProviderException {
        Iterator i = names.iterator();
        while (i.hasNext()) {
            append(String.valueOf(i.next()), output);
            if (i.hasNext()) {
                addColumnSeparator(context.getReport(), output);
            }
        }
    }

    private void writeRowSeparator(ClientReport report, ReportOutput output) throws ProviderException {
        String separator = null;
        ReportFormat format = report == null ? null : report.getReportFormat();
        if (format != null) {
            separator = format.getRowSeparator();
        }
        writeRaw(separator == null ? "\n" : separator, output);
    }

    private void writeRaw(String text, ReportOutput output) throws ProviderException {
        for (int i = 0; i < text.length(); i++) {
            output.append(text.charAt(i));
        }
    }

} // ExportGridFormatter
