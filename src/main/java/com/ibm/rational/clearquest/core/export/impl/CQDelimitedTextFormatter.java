package com.ibm.rational.clearquest.core.export.impl;

import com.ibm.rational.clearquest.core.dctprovider.CQArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQAttributeType;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifact;
import com.ibm.rational.clearquest.core.dctprovider.CQHistoryArtifactType;
import com.ibm.rational.clearquest.core.export.CQExportFormat;
import com.ibm.rational.dct.artifact.core.Artifact;
import com.ibm.rational.dct.artifact.core.Attribute;
import com.ibm.rational.dct.artifact.core.AttributeDescriptor;
import com.ibm.rational.dct.artifact.core.AttributeType;
import com.ibm.rational.dct.artifact.core.ProviderException;
import com.ibm.rational.dct.artifact.core.ProviderLocation;
import com.ibm.rational.report.core.ClientReport;
import com.ibm.rational.report.core.FileReportOutput;
import com.ibm.rational.report.core.ReportFactory;
import com.ibm.rational.report.core.ReportFormat;
import com.ibm.rational.report.core.ReportOutput;
import com.ibm.rational.report.core.impl.ExportGridFormatter;
import com.ibm.rational.report.core.impl.ReportFormatterContext;
import com.rational.clearquest.cqjni.CQException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Writes artifacts as delimited text with every value in double quotes, and can split the records
 * across several numbered files with optional history, attachments and duplicates annex files. The
 * dbid is always written as the first column.
 */
public class CQDelimitedTextFormatter extends ExportGridFormatter
{
    /**
     * Used both to enclose each value and to escape quotes inside a value by doubling them.
     */
    private static char DoubleQuote = '"';
    private static Collection AttachmentsExportNames_;
    private static Collection DuplicatesExportNames_;
    protected static String PRINTED_HISTORY_HEADERS_KEY = "PrintedHistoryHeaders";
    protected static String PRINTED_ATTACHMENT_HEADERS_KEY = "PrintedAttachmentHeaders";
    private static String ATTACHMENT_HEADERS_KEY;

    private static String ATTACHMENT_DESCRIPTION_HEADER = "Description";
    private static String DISPLAY_NAME = "display_name";
    private static String OLD_STATE = "old_state";

    private CQAttachmentFormatter attachmentFormatter_ = null;
    private CQHistoryFormatter historyFormatter_ = null;

    private static final String FILE_COUNTER_KEY = "FileCounter";
    private static final String RECORDS_PER_FILE_KEY = "RecordsPerFile";
    private static final String RECORDS_FILENAME_KEY = "RecordsFileName";
    private static final String HISTORY_OUTPUT_KEY = "HistoryOutput";
    private static final String ATTACHMENTS_OUTPUT_KEY = "AttachmentsOutput";
    private static final String DUPLICATES_OUTPUT_KEY = "DuplicatesOutput";
    /**
     * Created lazily and shared by all instances; the same list is returned on every call, so
     * callers that change it change it for everyone.
     */
    private static ArrayList DummyAttributes = null;

    protected static String ENTITY_DBID = "entity_dbid";

    /**
     * Special attributes are written as an empty quoted field so that the column still lines up
     * with the header.
     */
    protected void append(Attribute attribute, String attributeName, ReportFormatterContext context) throws ProviderException
    {
        String attributeString = null;
        if (isSpecialAttribute(attribute)) {
            attributeString = "";

        } else {
            attributeString = getExportString(attribute);

        }

        append(attributeString, context.getReportOutput());

    }

    /**
     * Determine is an attribute is one that requires special processing that
     * the formatter does.  Mostly because the formatter uses the attribute as
     * a dummy field that actual represents some other type of output for a
     * given row.
     * @param attribute
     * @return
     */
    private boolean isSpecialAttribute(Attribute attribute)
    {
        // A null attribute counts as special, so a missing value is written as "" and never
        // dereferenced.
        if (attribute == null) {
            return true;
        } else {
            AttributeDescriptor desc = attribute.getDescriptor();
            if (desc != null) {
                if (!isSupportedAttributeType(desc.getType())) {
                    return true;
                }
            }
            String attributeName = attribute.getName();
            return isSpecialAttributeName(attributeName);
        }
    }

    private boolean isSpecialAttributeName(String attributeName)
    {
        List attrs = getSpecialAttributeNames();
        String current;
        int i;

        for(i = 0; i < attrs.size(); i++) {
            current = (String)attrs.get(i);
            // The match ignores case, so "HISTORY" and "attachments" count as special too.
            if (current.equalsIgnoreCase(attributeName)) {
                return true;
            }
        }
        return false;

    }

    private boolean isSupportedAttributeType(AttributeType attrType)
    {
        int type = attrType.getValue();
        // Attributes of type 17 are not exported; they are written as empty fields.
        if (type == CQAttributeType.ATTACHMENT_LIST) {
            return false;
        }
        return true;
    }

    public static ArrayList getSpecialAttributeNames()
    {
        if (DummyAttributes == null) {
            DummyAttributes = new ArrayList();
            DummyAttributes.add("history");
            DummyAttributes.add("Attachments");
        }
        return DummyAttributes;
    }

    /**
     * Each annex file gets its own output on a copy of the context. Processing of sub-artifacts is
     * switched off on the copy, so records written to annex files never trigger the
     * records-per-file rollover.
     */
    protected void formatSubArtifacts(Artifact artifact, ReportFormatterContext context) throws ProviderException
    {
        // Set the report output on the context so the artifact writes the attachments
        // to the correct file.
        ReportFormatterContext subArtifactContext = context.copy();
        subArtifactContext.setReport(context.getReport());
        subArtifactContext.setProcessSubArtifacts(false);

        FileReportOutput output = null;
        output = getHistoryOutput(context);
        if (output != null) {
            subArtifactContext.setReportOutput(output);
            formatHistory(artifact, subArtifactContext);
        }

        output = getDuplicatesOutput(context);
        if (output != null) {
            subArtifactContext.setReportOutput(output);
            formatDuplicates(artifact, subArtifactContext);
        }

        output = getAttachmentsOutput(context);
        if (output != null) {
            subArtifactContext.setReportOutput(output);
            formatAndSaveAttachments(artifact, subArtifactContext);
        }
    }

    private void formatAndSaveAttachments(Artifact artifact, ReportFormatterContext context) throws ProviderException
    {
        // The attachment headers are printed once per attachments file. They are taken from the
        // first artifact that reaches this point, because the field names depend on that artifact.
        if (!getPrintedAttachmentHeaders(context)) {
            Collection exportNames = getAttachmentExportNames(context, artifact);
               printHeadings(exportNames, context.getReportOutput(), context);
            setPrintedAttachmentHeaders(context, true);
        }

        getAttachmentFormatter().format((CQArtifact)artifact, context);
    }

    /**
     * @return Returns a collection that contains the static column names for attachments, such as
     * dbid and display name
     */
    private Collection getAttachmentStaticExportNames()
    {
        if (AttachmentsExportNames_ == null) {
            AttachmentsExportNames_ = new ArrayList();
            AttachmentsExportNames_.add("dbid");
            AttachmentsExportNames_.add(DISPLAY_NAME);
        }
        return AttachmentsExportNames_;
    }

    /**
     * Get the export header names for the duplicate artifacts
     * @return
     */
    private Collection getDuplicatesExportNames()
    {
        if (DuplicatesExportNames_ == null) {
            DuplicatesExportNames_ = new ArrayList();
            DuplicatesExportNames_.add("id");
            DuplicatesExportNames_.add("dupid");
            DuplicatesExportNames_.add("oldstate");
        }
        return DuplicatesExportNames_;
    }

    protected void format(Artifact current, Collection attributeNames, ReportFormatterContext context) throws ProviderException
    {
        // This must run before anything is written for the record; otherwise a record could be
        // split across two files.
        checkForMaxRecords(context);
        // If the caller already selected dbid, the extra leading column is not added, here as in
        // addHeader.
        if (!attributeNames.contains("dbid")) {
            formatDbId(current, context);
        }
        super.format(current, attributeNames, context);
        context.incrementRecordCounter();
    }

    /**
     * Checks if the max number of records per file has been met and sets up
     * new files if necessary
     *
     * @throws ProviderException
     */
    private void checkForMaxRecords(ReportFormatterContext context) throws ProviderException
    {
        // Annex records use a context whose sub-artifact flag is false, so they never count toward
        // the file limit.
        if (!context.isProcessSubArtifacts()) {
            return;
        }
        if (context.getProperty(RECORDS_PER_FILE_KEY) == null) {
           return;
        }
        int recordsPerFile = context.getIntProperty(RECORDS_PER_FILE_KEY);
        // The rollover happens on the record after the limit is reached. For example, with 100
        // records per file, record 101 starts the file with suffix _1. A value of zero or less
        // turns splitting off.
        if (recordsPerFile > 0 && context.getNumberOfRecordsWritten() == recordsPerFile) {
            // The current files must be closed before the new ones replace their outputs in the
            // context.
            endFormatting(context);
            createNewFiles(context);
            context.resetRecordCounter();
        }
    }

    /**
     * Creates the appropriate files as necessary and updates the context
     * with the new report outputs.
     * @throws ProviderException
     */
    private void createNewFiles(ReportFormatterContext context) throws ProviderException
    {
        // The counter starts at 0 from initializeReportFormatterContext, so the first rollover
        // file has suffix "_1". The first file has no suffix.
        context.incrementIntProperty(FILE_COUNTER_KEY);
        int fileCount = context.getIntProperty(FILE_COUNTER_KEY);
        String fileSuffix = "_" + fileCount;

        CQExportFormat format = (CQExportFormat) context.getReportFormat();

        // We need to create a new file for the records
        String fileName = context.getStringProperty(RECORDS_FILENAME_KEY) + fileSuffix;
        FileReportOutput output = createAndOpenFileReportOutput(fileName, context);
        context.setReportOutput(output);
        // Each new file starts with its heading, as the first one does.
        addHeader(context);

        // Create file report outputs for annex files...if necessary.
        if (format.getAttachmentsFileName() != null) {
            output = createAndOpenFileReportOutput(format.getAttachmentsFileName() + fileSuffix, context);
            setAttachmentsOutput(context, output);
            setPrintedAttachmentHeaders(context, false);
        }

        // Create file report output for history
        if (format.getHistoryFileName() != null) {
            output = createAndOpenFileReportOutput(format.getHistoryFileName() + fileSuffix, context);
            setHistoryOutput(context, output);
            setPrintedHistoryHeaders(context, false);
        }

        // Create file report output for duplicates
        if (format.getDuplicatesFileName() != null) {
            output = createAndOpenFileReportOutput(format.getDuplicatesFileName() + fileSuffix, context);
            printHeadings(getDuplicatesExportNames(), output, context);
            setDuplicatesOutput(context, output);
        }

    }

    protected Attribute getDbIdAttribute(Artifact current)
    {
        // A failure to read the dbid gives null, which append then writes as an empty field.
        try {
            return current.getAttribute("dbid");
        } catch (ProviderException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Appends the delmited value to the output.
     * @param string
     * @param output
     * @throws ProviderException
     */
    protected void append(String string, ReportOutput output) throws ProviderException
    {
        // Example: the value a"b is written as "a""b".
        output.append(DoubleQuote);
        // The value must not be null; only the Attribute overload checks for null.
        for (int i = 0; i < string.length(); i++) {
            char current = string.charAt(i);
            output.append(current);
            if (current == DoubleQuote) {
                output.append(DoubleQuote);
            }
        }
        output.append(DoubleQuote);
    }

    /**
     * Overrides the super class method to add DBID column
     */
    protected void addHeader(ReportFormatterContext context) throws ProviderException
    {
        ClientReport report = context.getReport();
        ReportOutput reportOutput = context.getReportOutput();

        // We always write the dbid of the artifact out first so we can determine
        // the order for the attachment records; a chosen dbid column is not repeated.
        if (!context.getAttributeNames().contains("dbid")) {
            append("dbid", reportOutput);
            addColumnSeparator(report, reportOutput);
        }

        super.addHeader(context);
    }

    /**
     * In addition to any work the super class needs to do upon starting each formatter
     * must start the artifact and optional annex formatters.
     */
    protected void startFormatting(ReportFormatterContext context) throws ProviderException
    {
        super.startFormatting(context);
        ClientReport report = context.getReport();
        // Annex files are only set up for a CQExportFormat; other formats get the plain grid
        // output.
        if (!(report.getReportFormat() instanceof CQExportFormat)) {
            return;
        }

        CQExportFormat format = (CQExportFormat) report.getReportFormat();
        FileReportOutput output = null;

        // Start the attachments formatter
        if (format.getAttachmentsFileName() != null) {
            output = createAndOpenFileReportOutput(format.getAttachmentsFileName(), context);
            // Resetting these flags makes the attachment and history headers print for the new
            // files.
            setPrintedAttachmentHeaders(context, false);
            setAttachmentsOutput(context, output);

        }

        // Start the history formatter
        if (format.getHistoryFileName() != null) {
            output = createAndOpenFileReportOutput(format.getHistoryFileName(), context);
            setHistoryOutput(context, output);
            setPrintedHistoryHeaders(context, false);

        }

        if (format.getDuplicatesFileName() != null) {
            output = createAndOpenFileReportOutput(format.getDuplicatesFileName(), context);
            // Duplicates headers are fixed, so they are written right away, unlike the attachment
            // headers, which depend on the artifact.
            printHeadings(getDuplicatesExportNames(), output, context);
            setDuplicatesOutput(context, output);
        }
    }

    /**
     * Caches and returns a single instance of the CQAttachmentFormatter.
     * @return
     */
    private CQAttachmentFormatter getAttachmentFormatter()
    {
        if (attachmentFormatter_ == null) {
            attachmentFormatter_ = new CQAttachmentFormatter();
        }
        return attachmentFormatter_;
    }

    private CQHistoryFormatter getHistoryFormatter()
    {
        if (historyFormatter_ == null) {
            historyFormatter_ = new CQHistoryFormatter();
        }

        return historyFormatter_;

    }

    /**
     * Creates a new file report output and associates it with the given fileName
     * and opens it.
     *
     * @param fileName
     * @param context
     * @return
     * @throws ProviderException 
     */
    private FileReportOutput createAndOpenFileReportOutput(String fileName, ReportFormatterContext context) throws ProviderException
    {
        FileReportOutput output = ReportFactory.eINSTANCE.createFileReportOutput();
        output.setFileName(fileName);
        openOutput(output, context);
        return output;
    }

    /**
     * In addition to calling super should end each formatter associated with the
     * artifact.
     */
    protected void endFormatting(ReportFormatterContext context) throws ProviderException
    {
        // The records file is closed by super first, then each annex output that exists.
        super.endFormatting(context);

        ClientReport report = context.getReport();
        FileReportOutput output = null;
        if ((output = getAttachmentsOutput(context)) != null) {
            output.close(report);
        }

        if ((output = getHistoryOutput(context)) != null) {
            output.close(report);
        }

        if ((output = getDuplicatesOutput(context)) != null) {
            output.close(report);
        }

        // Both formatters are released here; the getters create them again after a rollover.
        if (historyFormatter_ != null) {
            historyFormatter_.dispose();
            historyFormatter_ = null;
        }

        if (attachmentFormatter_ != null) {
            attachmentFormatter_.dispose();
            attachmentFormatter_ = null;
        }
    }

    /**
     * Uses the history formatter to write out the history of the given artifact.
     *
     * @param artifact
     * @param context
     */
    private void formatHistory(Artifact artifact, ReportFormatterContext context) throws ProviderException
    {
            getHistoryFormatter().format((CQArtifact) artifact, context);
    }

    /**
     * Set whether the headers for the history annex file have been printed.
     *
     * @param b
     */
    private void setPrintedHistoryHeaders(ReportFormatterContext context, boolean b)
    {
        context.setProperty(PRINTED_HISTORY_HEADERS_KEY, new Boolean(b));
    }

    private void setPrintedAttachmentHeaders(ReportFormatterContext context, boolean b)
    {
        context.setProperty(PRINTED_ATTACHMENT_HEADERS_KEY, new Boolean(b));
    }

    private boolean getPrintedAttachmentHeaders(ReportFormatterContext context)
    {
        return context.getBooleanProperty(PRINTED_ATTACHMENT_HEADERS_KEY);
    }

    /**
     * Returns the header names for the attachments file, creating and caching them
     * on the context on first use. After a call to this method the headers can be
     * written out using a call to printHeadings.
     *
     * @param context
     * @param artifact
     * @return
     * @throws ProviderException
     */
    protected Collection getAttachmentExportNames(ReportFormatterContext context, Artifact artifact) throws ProviderException
    {
        // The headers are cached on the context, so every record in one export uses the same
        // attachment columns.
        Object headers = context.getProperty(ATTACHMENT_HEADERS_KEY);
        if (headers != null) {
            return (Collection) headers;
        }

        Collection attachmentHeaders = createAttachmentExportNames(artifact, context);
        context.setProperty(ATTACHMENT_HEADERS_KEY, attachmentHeaders);
        return attachmentHeaders;
    }

    protected Collection createAttachmentExportNames(Artifact artifact, ReportFormatterContext context)
    {
        Collection allExportNames = new ArrayList();

        // Column order is dbid, display_name, the attachment fields, then Description.
        allExportNames.addAll(getAttachmentStaticExportNames());
        allExportNames.addAll(getAttachmentFormatter().getAttachmentFieldNames(artifact, context));
        allExportNames.add(ATTACHMENT_DESCRIPTION_HEADER);
        return allExportNames;
    }

    protected Attribute getAttribute(Artifact current, String currentName, ReportFormatterContext context)
            throws ProviderException
    {
        // The display_name column is served by the artifact's primary key attribute.
        if (currentName.equals(DISPLAY_NAME)) {
            return current.getPrimaryKeyAttribute();
        } else if (isSpecialAttributeName(currentName)) {
            // History and Attachments are not real fields. They get the type's default attribute
            // as a placeholder, which append then writes as empty.
            return getDefaultAttribute(current, currentName);
        } else {
            return current.getAttribute(currentName);
        }
    }

    private Attribute getDefaultAttribute(Artifact current, String currentName)
    {
        return current.getArtifactType().getDefaultAttributeForAttributeName(currentName);
    }

    /**
     * Returns the current report output used for writing out attachments headers
     * and data if attachments headers have been written.
     * @return Returns the attachmentsOutput.
     */
    private FileReportOutput getAttachmentsOutput(ReportFormatterContext context)
    {
        return (FileReportOutput) context.getProperty(ATTACHMENTS_OUTPUT_KEY);
    }

    /**
     * Returns the optional FileReportOutput for writing duplicate artifacts
     * @param context
     * @return
     */
    private FileReportOutput getDuplicatesOutput(ReportFormatterContext context)
    {
        return (FileReportOutput) context.getProperty(DUPLICATES_OUTPUT_KEY);
    }

    /**
     * Returns the optional FileReportOutput for writing history records
     * @param context
     * @return
     */
    private FileReportOutput getHistoryOutput(ReportFormatterContext context)
    {
        return (FileReportOutput) context.getProperty(HISTORY_OUTPUT_KEY);
    }

    /**
     * The attribute must not be null and must have a value; callers screen out null through
     * isSpecialAttribute.
     */
    protected String getExportString(Attribute attribute) 
    {
    	AttributeDescriptor desc = attribute.getDescriptor();
    	if(desc != null)
    	{
    		AttributeType type = desc.getType();
    		// Multi-line reference values are joined with commas
    		if(type.getValue() == CQAttributeType.REFERENCE_LIST)
    		{
    			String temp = attribute.getValue().toString();
    			return temp.replace('\n', ',');
    		}
    		else 
    		{
    			return attribute.getValue().toString();
    		}
    	}
    	else
    	{
    		return attribute.getValue().toString();
    	}
	}

    /**
     * Sets the current FileReportOutput for the attachment file headers and data.
     * @param attachmentsOutput The attachmentsOutput to set.
     */
    private void setAttachmentsOutput(ReportFormatterContext context, FileReportOutput output)
    {
        context.setProperty(ATTACHMENTS_OUTPUT_KEY, output);
    }

    /**
     * Sets the optional duplicates output where duplicate artifacts are written.
     * @param context
     * @param output
     */
    private void setDuplicatesOutput(ReportFormatterContext context, FileReportOutput output)
    {
        context.setProperty(DUPLICATES_OUTPUT_KEY, output);
    }

    /**
     * Sets the optional history output where history records are written.
     * @param context
     * @param output
     */
    private void setHistoryOutput(ReportFormatterContext context, FileReportOutput output)
    {
        context.setProperty(HISTORY_OUTPUT_KEY, output);
    }

    /**
     * If the given artifact is a duplicate, writes its original id, its own id
     * and its old state to the duplicates file.
     * @param artifact
     * @param context
     * @throws ProviderException
     */
    private void formatDuplicates(Artifact artifact, ReportFormatterContext context) throws ProviderException
    {
        // This only works with artifacts of type CQExportArtifactImpl; any other artifact causes a
        // ClassCastException.
        CQExportArtifactImpl cqArtifact = (CQExportArtifactImpl) artifact;
        String originalId = cqArtifact.getDuplicateOfId();
        // Artifacts that are not duplicates write nothing, not even a row separator.
        if (originalId != null) {
            ClientReport report = context.getReport();
            ReportOutput reportOutput = context.getReportOutput();

            String duplicateId = getDisplayString(cqArtifact);

            // The column order matches the header: id is the original's id, and dupid is this
            // record's display name.
            append(originalId, reportOutput);
            addColumnSeparator(report, reportOutput);
            append(duplicateId, reportOutput);
            addColumnSeparator(report, reportOutput);
            String oldState = getOldStateFor((CQArtifact)artifact);
            append(oldState, reportOutput);

            addRowSeparator(context);
        }

    }

    private String getDisplayString(CQExportArtifactImpl cqArtifact) throws ProviderException 
    {
        try {
            return cqArtifact.getCQEntity().GetDisplayName();
        } catch (CQException e) {
            throw new ProviderException(e.toString(), 1);
        }
    }

    /**
     * Returns the old state recorded in the last history entry of the artifact,
     * or an empty string if it cannot be retrieved.
     * @param artifact
     * @return String
     */
    private String getOldStateFor(CQArtifact artifact)
    {
        ProviderLocation providerLocation = artifact.getProviderLocation();
        String oldState = "";
        CQHistoryArtifactType artifactType = (CQHistoryArtifactType) providerLocation.getArtifactType("history");
        try {
            List historyArtifacts = artifactType.query(artifact);
            // The last history entry is used. If the history list is empty, this throws
            // IndexOutOfBoundsException, which the catch does not handle; only a ProviderException
            // falls back to "".
            CQHistoryArtifact history = (CQHistoryArtifact) historyArtifacts.get(historyArtifacts.size() -1);
            oldState = history.getAttribute(OLD_STATE).getValue().toString();
        } catch (ProviderException e) {
        }

        return oldState;

    }

    /**
     * If the dbid field was not one of the selected export fields then we must still
     * export it. However it must not be written out as part of the export column set.
     * @param current
     * @param context
     * @throws ProviderException
     */
    protected void formatDbId(Artifact current, ReportFormatterContext context) throws ProviderException
    {
        append(getDbIdAttribute(current), context);
        addColumnSeparator(context.getReport(), context.getReportOutput());
    }

    /**
     * Initializes properties on the report context that control the number of output files,
     * etc.
     * @param context
     */
    protected void initializeReportFormatterContext(ReportFormatterContext context)
    {
        ReportFormat format = context.getReportFormat();
        ReportOutput reportOutput = context.getReportOutput();
        if (format instanceof CQExportFormat) {
            CQExportFormat cqFormat = (CQExportFormat) format;
            // These properties drive checkForMaxRecords and createNewFiles. The output is assumed
            // to be a FileReportOutput whose name is the base for the suffixed file names.
            context.setProperty(RECORDS_PER_FILE_KEY, new Integer(cqFormat.getRecordsPerFile()));
            context.setProperty(FILE_COUNTER_KEY, new Integer(0));
            context.setProperty(RECORDS_FILENAME_KEY, ((FileReportOutput) reportOutput).getFileName());
        }
    }
}
