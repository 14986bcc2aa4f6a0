/* Stand-in for the client framework's report model implementation ReportFormatImpl; called members only. */
package com.ibm.rational.report.core.impl;

import com.ibm.rational.report.core.ReportFormat;
import com.ibm.rational.report.core.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Report Format</b></em>'.
 * Features: 0 name, 1 description, 2 columnSeparator, 3 rowSeparator, 4 textQualifier, 5 encoding,
 * 6 dateFormat, 7 fileExtension.
 */
public class ReportFormatImpl extends EObjectImpl implements ReportFormat {
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected static final String DESCRIPTION_EDEFAULT = null;

    protected String description = DESCRIPTION_EDEFAULT;

    protected static final String COLUMN_SEPARATOR_EDEFAULT = ",";

    protected String columnSeparator = COLUMN_SEPARATOR_EDEFAULT;

    protected static final String ROW_SEPARATOR_EDEFAULT = "\n";

    protected String rowSeparator = ROW_SEPARATOR_EDEFAULT;

    protected static final String TEXT_QUALIFIER_EDEFAULT = null;

    protected String textQualifier = TEXT_QUALIFIER_EDEFAULT;

    protected static final String ENCODING_EDEFAULT = null;

    protected String encoding = ENCODING_EDEFAULT;

    protected static final String DATE_FORMAT_EDEFAULT = null;

    protected String dateFormat = DATE_FORMAT_EDEFAULT;

    protected static final String FILE_EXTENSION_EDEFAULT = null;

    protected String fileExtension = FILE_EXTENSION_EDEFAULT;

    protected ReportFormatImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ReportPackage.eINSTANCE.getReportFormat();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT_FORMAT__NAME, oldName, name));
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT_FORMAT__DESCRIPTION, oldDescription, description));
    }

    public String getColumnSeparator() {
        return columnSeparator;
    }

    public void setColumnSeparator(String newColumnSeparator) {
        String oldColumnSeparator = columnSeparator;
        columnSeparator = newColumnSeparator;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT_FORMAT__COLUMN_SEPARATOR, oldColumnSeparator, columnSeparator));
    }

    public String getRowSeparator() {
        return rowSeparator;
    }

    public void setRowSeparator(String newRowSeparator) {
        String oldRowSeparator = rowSeparator;
        rowSeparator = newRowSeparator;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT_FORMAT__ROW_SEPARATOR, oldRowSeparator, rowSeparator));
    }

    public String getTextQualifier() {
        return textQualifier;
    }

    public void setTextQualifier(String newTextQualifier) {
        String oldTextQualifier = textQualifier;
        textQualifier = newTextQualifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT_FORMAT__TEXT_QUALIFIER, oldTextQualifier, textQualifier));
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String newEncoding) {
        String oldEncoding = encoding;
        encoding = newEncoding;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT_FORMAT__ENCODING, oldEncoding, encoding));
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String newDateFormat) {
        String oldDateFormat = dateFormat;
        dateFormat = newDateFormat;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT_FORMAT__DATE_FORMAT, oldDateFormat, dateFormat));
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String newFileExtension) {
        String oldFileExtension = fileExtension;
        fileExtension = newFileExtension;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT_FORMAT__FILE_EXTENSION, oldFileExtension, fileExtension));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.REPORT_FORMAT__NAME:
                return getName();
            case ReportPackage.REPORT_FORMAT__DESCRIPTION:
                return getDescription();
            case ReportPackage.REPORT_FORMAT__COLUMN_SEPARATOR:
                return getColumnSeparator();
            case ReportPackage.REPORT_FORMAT__ROW_SEPARATOR:
                return getRowSeparator();
            case ReportPackage.REPORT_FORMAT__TEXT_QUALIFIER:
                return getTextQualifier();
            case ReportPackage.REPORT_FORMAT__ENCODING:
                return getEncoding();
            case ReportPackage.REPORT_FORMAT__DATE_FORMAT:
                return getDateFormat();
            case ReportPackage.REPORT_FORMAT__FILE_EXTENSION:
                return getFileExtension();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.REPORT_FORMAT__NAME:
                setName((String) newValue);
                return;
            case ReportPackage.REPORT_FORMAT__DESCRIPTION:
                setDescription((String) newValue);
                return;
            case ReportPackage.REPORT_FORMAT__COLUMN_SEPARATOR:
                setColumnSeparator((String) newValue);
                return;
            case ReportPackage.REPORT_FORMAT__ROW_SEPARATOR:
                setRowSeparator((String) newValue);
                return;
            case ReportPackage.REPORT_FORMAT__TEXT_QUALIFIER:
                setTextQualifier((String) newValue);
                return;
            case ReportPackage.REPORT_FORMAT__ENCODING:
                setEncoding((String) newValue);
                return;
            case ReportPackage.REPORT_FORMAT__DATE_FORMAT:
                setDateFormat((String) newValue);
                return;
            case ReportPackage.REPORT_FORMAT__FILE_EXTENSION:
                setFileExtension((String) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.REPORT_FORMAT__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ReportPackage.REPORT_FORMAT__DESCRIPTION:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case ReportPackage.REPORT_FORMAT__COLUMN_SEPARATOR:
                return COLUMN_SEPARATOR_EDEFAULT == null ? columnSeparator != null : !COLUMN_SEPARATOR_EDEFAULT.equals(columnSeparator);
            case ReportPackage.REPORT_FORMAT__ROW_SEPARATOR:
                return ROW_SEPARATOR_EDEFAULT == null ? rowSeparator != null : !ROW_SEPARATOR_EDEFAULT.equals(rowSeparator);
            case ReportPackage.REPORT_FORMAT__TEXT_QUALIFIER:
                return TEXT_QUALIFIER_EDEFAULT == null ? textQualifier != null : !TEXT_QUALIFIER_EDEFAULT.equals(textQualifier);
            case ReportPackage.REPORT_FORMAT__ENCODING:
                return ENCODING_EDEFAULT == null ? encoding != null : !ENCODING_EDEFAULT.equals(encoding);
            case ReportPackage.REPORT_FORMAT__DATE_FORMAT:
                return DATE_FORMAT_EDEFAULT == null ? dateFormat != null : !DATE_FORMAT_EDEFAULT.equals(dateFormat);
            case ReportPackage.REPORT_FORMAT__FILE_EXTENSION:
                return FILE_EXTENSION_EDEFAULT == null ? fileExtension != null : !FILE_EXTENSION_EDEFAULT.equals(fileExtension);
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", description: ");
        result.append(description);
        result.append(", columnSeparator: ");
        result.append(columnSeparator);
        result.append(", rowSeparator: ");
        result.append(rowSeparator);
        result.append(", textQualifier: ");
        result.append(textQualifier);
        result.append(", encoding: ");
        result.append(encoding);
        result.append(", dateFormat: ");
        result.append(dateFormat);
        result.append(", fileExtension: ");
        result.append(fileExtension);
        result.append(')');
        return result.toString();
    }

} // ReportFormatImpl
