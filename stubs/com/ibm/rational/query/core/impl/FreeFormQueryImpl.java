/* Stand-in for the client framework's query model implementation FreeFormQueryImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.FreeFormQuery;
import com.ibm.rational.query.core.QueryPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Free Form Query</b></em>'.
 * Features: 0-7 as Query, 8 freeFormQuery.
 */
public class FreeFormQueryImpl extends QueryImpl implements FreeFormQuery {
    protected static final String FREE_FORM_QUERY_EDEFAULT = null;

    protected String freeFormQuery = FREE_FORM_QUERY_EDEFAULT;

    protected FreeFormQueryImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return QueryPackage.eINSTANCE.getFreeFormQuery();
    }

    public String getFreeFormQuery() {
        return freeFormQuery;
    }

    public void setFreeFormQuery(String newFreeFormQuery) {
        String oldFreeFormQuery = freeFormQuery;
        freeFormQuery = newFreeFormQuery;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.FREE_FORM_QUERY__FREE_FORM_QUERY, oldFreeFormQuery, freeFormQuery));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.FREE_FORM_QUERY__FREE_FORM_QUERY:
                return getFreeFormQuery();
        }
        return super.eGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.FREE_FORM_QUERY__FREE_FORM_QUERY:
                setFreeFormQuery((String) newValue);
                return;
        }
        super.eSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.FREE_FORM_QUERY__FREE_FORM_QUERY:
                return FREE_FORM_QUERY_EDEFAULT == null ? freeFormQuery != null : !FREE_FORM_QUERY_EDEFAULT.equals(freeFormQuery);
        }
        return super.eIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (freeFormQuery: ");
        result.append(freeFormQuery);
        result.append(')');
        return result.toString();
    }

} // FreeFormQueryImpl
