package com.ibm.rational.clearquest.core.export;

import com.ibm.rational.clearquest.core.export.impl.ExportPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * The CQExportFormat feature ids follow the eight features of the framework report format.
 *
 * @see com.ibm.rational.clearquest.core.export.ExportFactory
 */
public interface ExportPackage extends EPackage {
    String eNAME = "export";

    /**
     * The namespace URI identifies the package in saved files. Changing it stops formats saved
     * under the old URI from loading.
     */
    String eNS_URI = "http:///com/ibm/rational/clearquest/core/export.ecore";

    String eNS_PREFIX = "com.ibm.rational.clearquest.core.export";

    /**
     * The singleton instance of the package.
     */
    ExportPackage eINSTANCE = ExportPackageImpl.init();

    /**
     * CQExportFormat is the only class in the package, so its classifier id is 0.
     */
    int CQ_EXPORT_FORMAT = 0;

    /**
     * Ids 0 to 7 belong to the inherited report format features. CQExportFormatImpl uses these
     * constants in its switches and notifications, so a change must keep the two in step.
     */
    int CQ_EXPORT_FORMAT__HISTORY_FILE_NAME = 8;

    int CQ_EXPORT_FORMAT__ATTACHMENTS_FILE_NAME = 9;

    int CQ_EXPORT_FORMAT__DUPLICATES_FILE_NAME = 10;

    int CQ_EXPORT_FORMAT__ATTACHMENTS_DIRECTORY_NAME = 11;

    int CQ_EXPORT_FORMAT__RECORDS_PER_FILE = 12;

    EClass getCQExportFormat();

    EAttribute getCQExportFormat_HistoryFileName();

    EAttribute getCQExportFormat_AttachmentsFileName();

    EAttribute getCQExportFormat_DuplicatesFileName();

    EAttribute getCQExportFormat_AttachmentsDirectoryName();

    EAttribute getCQExportFormat_RecordsPerFile();

    ExportFactory getExportFactory();

} // ExportPackage
