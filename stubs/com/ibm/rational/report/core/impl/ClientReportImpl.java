/* Stand-in for the client framework's report model implementation ClientReportImpl; called members only. */
package com.ibm.rational.report.core.impl;

import com.ibm.rational.report.core.ClientReport;
import com.ibm.rational.report.core.ReportFormat;
import com.ibm.rational.report.core.ReportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Client Report</b></em>'.
 * Features: 0 name, 1 reportFormat (reference).
 */
public class ClientReportImpl extends EObjectImpl implements ClientReport {
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    protected ReportFormat reportFormat = null;

    protected ClientReportImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ReportPackage.eINSTANCE.getClientReport();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.CLIENT_REPORT__NAME, oldName, name));
    }

    public ReportFormat getReportFormat() {
        if (reportFormat != null && reportFormat.eIsProxy()) {
            ReportFormat oldReportFormat = reportFormat;
            reportFormat = (ReportFormat) eResolveProxy((InternalEObject) reportFormat);
            if (reportFormat != oldReportFormat) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ReportPackage.CLIENT_REPORT__REPORT_FORMAT, oldReportFormat, reportFormat));
            }
        }
        return reportFormat;
    }

    public ReportFormat basicGetReportFormat() {
        return reportFormat;
    }

    public void setReportFormat(ReportFormat newReportFormat) {
        ReportFormat oldReportFormat = reportFormat;
        reportFormat = newReportFormat;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ReportPackage.CLIENT_REPORT__REPORT_FORMAT, oldReportFormat, reportFormat));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.CLIENT_REPORT__NAME:
                return getName();
            case ReportPackage.CLIENT_REPORT__REPORT_FORMAT:
                if (resolve) return getReportFormat();
                return basicGetReportFormat();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.CLIENT_REPORT__NAME:
                setName((String) newValue);
                return;
            case ReportPackage.CLIENT_REPORT__REPORT_FORMAT:
                setReportFormat((ReportFormat) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ReportPackage.CLIENT_REPORT__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ReportPackage.CLIENT_REPORT__REPORT_FORMAT:
                return reportFormat != null;
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(')');
        return result.toString();
    }

} // ClientReportImpl
