/*
 * Implements the report format model object: one recordType string on top of the inherited query
 * resource features. The reflective methods eGet, eSet and eIsSet switch on the feature id. They
 * send id 10 to the typed accessor and hand every other id to CQQueryResourceImpl. Both direct and
 * reflective writes go through setRecordType, so each change reaches listeners as a SET
 * notification.
 */
package com.ibm.rational.clearquest.core.query.report.impl;

import com.ibm.rational.clearquest.core.query.impl.CQQueryResourceImpl;
import com.ibm.rational.clearquest.core.query.report.ReportFormat;
import com.ibm.rational.clearquest.core.query.report.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ReportFormat</b></em>'.
 * Id 10 follows the CQQueryResource features.
 */
public class ReportFormatImpl extends CQQueryResourceImpl implements ReportFormat {
    /**
     * Because the default is null, a new format reports recordType as unset until a non-null value
     * is stored.
     */
    protected static final String RECORD_TYPE_EDEFAULT = null;

    protected String recordType = RECORD_TYPE_EDEFAULT;

    protected ReportFormatImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ReportPackage.eINSTANCE.getReportFormat();
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String newRecordType) {
        String oldRecordType = recordType;
        recordType = newRecordType;
        // The notification is built only when adapters listen. The old value is captured before
        // the assignment, so a listener sees the pair, e.g. null then the new string.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.REPORT_FORMAT__RECORD_TYPE, oldRecordType, recordType));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        // The feature is converted to this class's numbering. recordType arrives as 10, while
        // inherited ids 0 to 9 skip the switch and go to the superclass.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.REPORT_FORMAT__RECORD_TYPE:
                return getRecordType();
        }
        return super.eGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.REPORT_FORMAT__RECORD_TYPE:
                // A non-String value throws ClassCastException before the field changes.
                setRecordType((String) newValue);
                return;
        }
        super.eSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.REPORT_FORMAT__RECORD_TYPE:
                // With a null default this is simply recordType != null, so storing null again
                // makes the feature unset.
                return RECORD_TYPE_EDEFAULT == null ? recordType != null : !RECORD_TYPE_EDEFAULT.equals(recordType);
        }
        return super.eIsSet(eFeature);
    }

    public String toString() {
        // A proxy prints only the inherited form, without its attribute.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (recordType: ");
        result.append(recordType);
        result.append(')');
        return result.toString();
    }

} // ReportFormatImpl
