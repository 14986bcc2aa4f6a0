/*
 * Holds the five attributes a record export format adds to the framework report format: four file
 * or directory names and a record count. Each setter stores its value and then, if notification is
 * required, sends a SET notification that carries the old and new value under the feature's id.
 * The reflective eGet, eSet and eIsSet handle these ids themselves and pass any other feature to
 * the report format superclass, so both sets of attributes are reached through one object.
 */
package com.ibm.rational.clearquest.core.export.impl;

import com.ibm.rational.clearquest.core.export.CQExportFormat;
import com.ibm.rational.clearquest.core.export.ExportPackage;
import com.ibm.rational.report.core.impl.ReportFormatImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CQExportFormat</b></em>'.
 * Ids 8..12 follow the eight features of the framework report format.
 */
public class CQExportFormatImpl extends ReportFormatImpl implements CQExportFormat {
    /**
     * With a null default, eIsSet counts a name as set only while it is non-null, so setting a
     * name back to null makes it unset again.
     */
    protected static final String HISTORY_FILE_NAME_EDEFAULT = null;

    protected String historyFileName = HISTORY_FILE_NAME_EDEFAULT;

    protected static final String ATTACHMENTS_FILE_NAME_EDEFAULT = null;

    protected String attachmentsFileName = ATTACHMENTS_FILE_NAME_EDEFAULT;

    protected static final String DUPLICATES_FILE_NAME_EDEFAULT = null;

    protected String duplicatesFileName = DUPLICATES_FILE_NAME_EDEFAULT;

    protected static final String ATTACHMENTS_DIRECTORY_NAME_EDEFAULT = null;

    protected String attachmentsDirectoryName = ATTACHMENTS_DIRECTORY_NAME_EDEFAULT;

    /**
     * Any non-zero count, negative ones included, makes eIsSet return true; setting it back to 0
     * makes the attribute unset.
     */
    protected static final int RECORDS_PER_FILE_EDEFAULT = 0;

    protected int recordsPerFile = RECORDS_PER_FILE_EDEFAULT;

    /**
     * Protected, so only this package and subclasses can call it; the factory interface declares
     * createCQExportFormat for making instances.
     */
    protected CQExportFormatImpl() {
        super();
    }

    /**
     * Reading ExportPackage.eINSTANCE runs ExportPackageImpl.init() the first time the package
     * interface is used, so the EClass is built on demand.
     */
    protected EClass eStaticClass() {
        return ExportPackage.eINSTANCE.getCQExportFormat();
    }

    public String getHistoryFileName() {
        return historyFileName;
    }

    /**
     * The old value is kept before it is overwritten so that listeners get both values. For
     * example, setting "history.txt" over null sends SET with old null and new "history.txt". The
     * value is not compared first, so setting the same value again still sends a notification.
     */
    public void setHistoryFileName(String newHistoryFileName) {
        String oldHistoryFileName = historyFileName;
        historyFileName = newHistoryFileName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ExportPackage.CQ_EXPORT_FORMAT__HISTORY_FILE_NAME, oldHistoryFileName, historyFileName));
    }

    public String getAttachmentsFileName() {
        return attachmentsFileName;
    }

    public void setAttachmentsFileName(String newAttachmentsFileName) {
        String oldAttachmentsFileName = attachmentsFileName;
        attachmentsFileName = newAttachmentsFileName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ExportPackage.CQ_EXPORT_FORMAT__ATTACHMENTS_FILE_NAME, oldAttachmentsFileName, attachmentsFileName));
    }

    public String getDuplicatesFileName() {
        return duplicatesFileName;
    }

    public void setDuplicatesFileName(String newDuplicatesFileName) {
        String oldDuplicatesFileName = duplicatesFileName;
        duplicatesFileName = newDuplicatesFileName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ExportPackage.CQ_EXPORT_FORMAT__DUPLICATES_FILE_NAME, oldDuplicatesFileName, duplicatesFileName));
    }

    public String getAttachmentsDirectoryName() {
        return attachmentsDirectoryName;
    }

    public void setAttachmentsDirectoryName(String newAttachmentsDirectoryName) {
        String oldAttachmentsDirectoryName = attachmentsDirectoryName;
        attachmentsDirectoryName = newAttachmentsDirectoryName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ExportPackage.CQ_EXPORT_FORMAT__ATTACHMENTS_DIRECTORY_NAME, oldAttachmentsDirectoryName, attachmentsDirectoryName));
    }

    public int getRecordsPerFile() {
        return recordsPerFile;
    }

    /**
     * The int form of ENotificationImpl is used here, so the old and new counts travel as
     * primitive ints, not boxed values.
     */
    public void setRecordsPerFile(int newRecordsPerFile) {
        int oldRecordsPerFile = recordsPerFile;
        recordsPerFile = newRecordsPerFile;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ExportPackage.CQ_EXPORT_FORMAT__RECORDS_PER_FILE, oldRecordsPerFile, recordsPerFile));
    }

    /**
     * eDerivedStructuralFeatureID maps the feature to its id. Ids 8 to 12 return this class's
     * attributes, with the count boxed in an Integer. Any other id falls through to the
     * superclass. The resolve flag matters only for the superclass's features.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ExportPackage.CQ_EXPORT_FORMAT__HISTORY_FILE_NAME:
                return getHistoryFileName();
            case ExportPackage.CQ_EXPORT_FORMAT__ATTACHMENTS_FILE_NAME:
                return getAttachmentsFileName();
            case ExportPackage.CQ_EXPORT_FORMAT__DUPLICATES_FILE_NAME:
                return getDuplicatesFileName();
            case ExportPackage.CQ_EXPORT_FORMAT__ATTACHMENTS_DIRECTORY_NAME:
                return getAttachmentsDirectoryName();
            case ExportPackage.CQ_EXPORT_FORMAT__RECORDS_PER_FILE:
                return new Integer(getRecordsPerFile());
        }
        return super.eGet(eFeature, resolve);
    }

    /**
     * Each value is cast to the attribute's type and set through the setter, so notifications are
     * sent just as for a direct call. A value of the wrong type throws ClassCastException. A null
     * count throws NullPointerException at intValue.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ExportPackage.CQ_EXPORT_FORMAT__HISTORY_FILE_NAME:
                setHistoryFileName((String) newValue);
                return;
            case ExportPackage.CQ_EXPORT_FORMAT__ATTACHMENTS_FILE_NAME:
                setAttachmentsFileName((String) newValue);
                return;
            case ExportPackage.CQ_EXPORT_FORMAT__DUPLICATES_FILE_NAME:
                setDuplicatesFileName((String) newValue);
                return;
            case ExportPackage.CQ_EXPORT_FORMAT__ATTACHMENTS_DIRECTORY_NAME:
                setAttachmentsDirectoryName((String) newValue);
                return;
            case ExportPackage.CQ_EXPORT_FORMAT__RECORDS_PER_FILE:
                setRecordsPerFile(((Integer) newValue).intValue());
                return;
        }
        super.eSet(eFeature, newValue);
    }

    /**
     * An attribute counts as set when it differs from its EDEFAULT. Because every name default is
     * null, only the null check branch runs for these four names.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ExportPackage.CQ_EXPORT_FORMAT__HISTORY_FILE_NAME:
                return HISTORY_FILE_NAME_EDEFAULT == null ? historyFileName != null : !HISTORY_FILE_NAME_EDEFAULT.equals(historyFileName);
            case ExportPackage.CQ_EXPORT_FORMAT__ATTACHMENTS_FILE_NAME:
                return ATTACHMENTS_FILE_NAME_EDEFAULT == null ? attachmentsFileName != null : !ATTACHMENTS_FILE_NAME_EDEFAULT.equals(attachmentsFileName);
            case ExportPackage.CQ_EXPORT_FORMAT__DUPLICATES_FILE_NAME:
                return DUPLICATES_FILE_NAME_EDEFAULT == null ? duplicatesFileName != null : !DUPLICATES_FILE_NAME_EDEFAULT.equals(duplicatesFileName);
            case ExportPackage.CQ_EXPORT_FORMAT__ATTACHMENTS_DIRECTORY_NAME:
                return ATTACHMENTS_DIRECTORY_NAME_EDEFAULT == null ? attachmentsDirectoryName != null : !ATTACHMENTS_DIRECTORY_NAME_EDEFAULT.equals(attachmentsDirectoryName);
            case ExportPackage.CQ_EXPORT_FORMAT__RECORDS_PER_FILE:
                return recordsPerFile != RECORDS_PER_FILE_EDEFAULT;
        }
        return super.eIsSet(eFeature);
    }

    /**
     * A proxy shows only the superclass text. Otherwise the five values follow in parentheses, for
     * example " (historyFileName: null, attachmentsFileName: null, duplicatesFileName: null,
     * attachmentsDirectoryName: null, recordsPerFile: 0)" for a new object.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (historyFileName: ");
        result.append(historyFileName);
        result.append(", attachmentsFileName: ");
        result.append(attachmentsFileName);
        result.append(", duplicatesFileName: ");
        result.append(duplicatesFileName);
        result.append(", attachmentsDirectoryName: ");
        result.append(attachmentsDirectoryName);
        result.append(", recordsPerFile: ");
        result.append(recordsPerFile);
        result.append(')');
        return result.toString();
    }

} // CQExportFormatImpl
