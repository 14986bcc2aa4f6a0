/*
 * Implements the report model object. It adds an untyped definition object, two path names, a
 * record type and a default flag to the inherited query resource features. Each field changes only
 * through its setter, which notifies listeners with the old and new value when any are attached.
 * eGet, eSet and eIsSet map ids 10 to 14 onto those accessors and pass other ids to
 * CQQueryResourceImpl. ReportFactoryImpl creates instances through the protected constructor.
 */
package com.ibm.rational.clearquest.core.query.report.impl;

import com.ibm.rational.clearquest.core.query.impl.CQQueryResourceImpl;
import com.ibm.rational.clearquest.core.query.report.Report;
import com.ibm.rational.clearquest.core.query.report.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Report</b></em>'.
 * Ids 10..14 follow the CQQueryResource features.
 */
public class ReportImpl extends CQQueryResourceImpl implements Report {
    /**
     * reportDef is typed Object. Any non-null value of any class counts as set.
     */
    protected static final Object REPORT_DEF_EDEFAULT = null;

    protected Object reportDef = REPORT_DEF_EDEFAULT;

    protected static final String REPORT_FORMAT_PATH_NAME_EDEFAULT = null;

    protected String reportFormatPathName = REPORT_FORMAT_PATH_NAME_EDEFAULT;

    protected static final String RECORD_TYPE_EDEFAULT = null;

    protected String recordType = RECORD_TYPE_EDEFAULT;

    protected static final String QUERY_DEF_PATH_NAME_EDEFAULT = null;

    protected String queryDefPathName = QUERY_DEF_PATH_NAME_EDEFAULT;

    /**
     * The flag starts false, so eIsSet reports it only while it is true.
     */
    protected static final boolean DEFAULT_EDEFAULT = false;

    /**
     * The trailing underscore keeps the name clear of the Java keyword default.
     */
    protected boolean default_ = DEFAULT_EDEFAULT;

    protected ReportImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ReportPackage.eINSTANCE.getReport();
    }

    public Object getReportDef() {
        return reportDef;
    }

    /**
     * Stores any object without checks. Listeners receive feature id 10 with the old and new
     * reference.
     */
    public void setReportDef(Object newReportDef) {
        Object oldReportDef = reportDef;
        reportDef = newReportDef;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT__REPORT_DEF, oldReportDef, reportDef));
    }

    public String getReportFormatPathName() {
        return reportFormatPathName;
    }

    /**
     * The field is replaced even when the new path equals the old one, and a notification still
     * goes out in that case.
     */
    public void setReportFormatPathName(String newReportFormatPathName) {
        String oldReportFormatPathName = reportFormatPathName;
        reportFormatPathName = newReportFormatPathName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT__REPORT_FORMAT_PATH_NAME, oldReportFormatPathName, reportFormatPathName));
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String newRecordType) {
        String oldRecordType = recordType;
        recordType = newRecordType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT__RECORD_TYPE, oldRecordType, recordType));
    }

    public String getQueryDefPathName() {
        return queryDefPathName;
    }

    public void setQueryDefPathName(String newQueryDefPathName) {
        String oldQueryDefPathName = queryDefPathName;
        queryDefPathName = newQueryDefPathName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT__QUERY_DEF_PATH_NAME, oldQueryDefPathName, queryDefPathName));
    }

    public boolean isDefault() {
        return default_;
    }

    /**
     * The boolean form of the notification carries primitive old and new values, e.g. false then
     * true.
     */
    public void setDefault(boolean newDefault) {
        boolean oldDefault = default_;
        default_ = newDefault;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT__DEFAULT, oldDefault, default_));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.REPORT__REPORT_DEF:
                return getReportDef();
            case ReportPackage.REPORT__REPORT_FORMAT_PATH_NAME:
                return getReportFormatPathName();
            case ReportPackage.REPORT__RECORD_TYPE:
                return getRecordType();
            case ReportPackage.REPORT__QUERY_DEF_PATH_NAME:
                return getQueryDefPathName();
            case ReportPackage.REPORT__DEFAULT:
                // The primitive is returned as one of the shared Boolean constants so that eGet
                // can return an Object.
                return isDefault() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.REPORT__REPORT_DEF:
                // reportDef accepts any value, so no cast is needed here.
                setReportDef(newValue);
                return;
            case ReportPackage.REPORT__REPORT_FORMAT_PATH_NAME:
                setReportFormatPathName((String) newValue);
                return;
            case ReportPackage.REPORT__RECORD_TYPE:
                setRecordType((String) newValue);
                return;
            case ReportPackage.REPORT__QUERY_DEF_PATH_NAME:
                setQueryDefPathName((String) newValue);
                return;
            case ReportPackage.REPORT__DEFAULT:
                // A null or non-Boolean value throws before the flag changes.
                setDefault(((Boolean) newValue).booleanValue());
                return;
        }
        super.eSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.REPORT__REPORT_DEF:
                // All four object defaults are null, so each of these cases reduces to field !=
                // null.
                return REPORT_DEF_EDEFAULT == null ? reportDef != null : !REPORT_DEF_EDEFAULT.equals(reportDef);
            case ReportPackage.REPORT__REPORT_FORMAT_PATH_NAME:
                return REPORT_FORMAT_PATH_NAME_EDEFAULT == null ? reportFormatPathName != null : !REPORT_FORMAT_PATH_NAME_EDEFAULT.equals(reportFormatPathName);
            case ReportPackage.REPORT__RECORD_TYPE:
                return RECORD_TYPE_EDEFAULT == null ? recordType != null : !RECORD_TYPE_EDEFAULT.equals(recordType);
            case ReportPackage.REPORT__QUERY_DEF_PATH_NAME:
                return QUERY_DEF_PATH_NAME_EDEFAULT == null ? queryDefPathName != null : !QUERY_DEF_PATH_NAME_EDEFAULT.equals(queryDefPathName);
            case ReportPackage.REPORT__DEFAULT:
                // A primitive compares directly with its default. After setDefault(true) this
                // returns true, and after setDefault(false) it returns false again.
                return default_ != DEFAULT_EDEFAULT;
        }
        return super.eIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        // reportDef is left out of the text. Only the four printable attributes follow the
        // inherited part.
        result.append(" (reportFormatPathName: ");
        result.append(reportFormatPathName);
        result.append(", recordType: ");
        result.append(recordType);
        result.append(", queryDefPathName: ");
        result.append(queryDefPathName);
        result.append(", default: ");
        result.append(default_);
        result.append(')');
        return result.toString();
    }

} // ReportImpl
