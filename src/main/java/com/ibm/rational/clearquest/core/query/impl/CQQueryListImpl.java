/*
 * Extends the framework query list with one many-valued string attribute, startupDbId.
 * getStartupDbId creates the list behind it on first access. The reflective eGet, eSet and eIsSet
 * route that one feature to the list and pass every other feature to QueryListImpl.
 */
package com.ibm.rational.clearquest.core.query.impl;

import com.ibm.rational.clearquest.core.query.CQQueryList;
import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.query.core.impl.QueryListImpl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>CQ Query List</b></em>'.
 * The top of a provider location's query workspace; also keeps the dbids of the startup queries.
 */
public class CQQueryListImpl extends QueryListImpl implements CQQueryList {
    /**
     * Stays null until getStartupDbId is first called; eIsSet and toString read the field
     * directly, so neither creates the list, and toString prints null before then.
     */
    protected EList startupDbId = null;

    protected CQQueryListImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return CQQueryPackage.eINSTANCE.getCQQueryList();
    }

    public EList getStartupDbId() {
        if (startupDbId == null) {
            // The list is typed to String and owned by this object under the startupDbId feature
            // id, so its changes are sent as notifications. It is also unique, so adding a value
            // already present leaves it unchanged.
            startupDbId = new EDataTypeUniqueEList(String.class, this, CQQueryPackage.CQ_QUERY_LIST__STARTUP_DB_ID);
        }
        return startupDbId;
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQQueryPackage.CQ_QUERY_LIST__STARTUP_DB_ID:
                return getStartupDbId();
        }
        return super.eGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQQueryPackage.CQ_QUERY_LIST__STARTUP_DB_ID:
                // Replaces the content, clearing first and then adding, so newValue must be a
                // Collection; duplicates collapse, so ["7", "7", "9"] becomes ["7", "9"].
                getStartupDbId().clear();
                getStartupDbId().addAll((Collection) newValue);
                return;
        }
        super.eSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case CQQueryPackage.CQ_QUERY_LIST__STARTUP_DB_ID:
                // A list never created and a list emptied both count as unset.
                return startupDbId != null && !startupDbId.isEmpty();
        }
        return super.eIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (startupDbId: ");
        result.append(startupDbId);
        result.append(')');
        return result.toString();
    }

} // CQQueryListImpl
