package com.ibm.rational.clearquest.core.export;

import com.ibm.rational.report.core.ReportFormat;

/**
 * A representation of the model object '<em><b>CQ Export Format</b></em>'.
 * The format of a record export: besides the main delimited text file, the names of the annex
 * files for history, attachments and duplicates, the directory the attachment files are saved
 * to, and how many records go into one file before a new one is begun.
 *
 * @model
 */
public interface CQExportFormat extends ReportFormat {
    /**
     * The file and directory names are null until set.
     */
    String getHistoryFileName();

    void setHistoryFileName(String value);

    String getAttachmentsFileName();

    void setAttachmentsFileName(String value);

    String getDuplicatesFileName();

    void setDuplicatesFileName(String value);

    String getAttachmentsDirectoryName();

    void setAttachmentsDirectoryName(String value);

    /**
     * The number of records per file; 0 writes all records to one file.
     */
    int getRecordsPerFile();

    /**
     * 0 is the default, so a new format writes a single file.
     */
    void setRecordsPerFile(int value);

} // CQExportFormat
