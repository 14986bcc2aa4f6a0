/* Stand-in for the client framework's query model implementation ParameterizedQueryImpl; called members only. */
package com.ibm.rational.query.core.impl;

import com.ibm.rational.query.core.DisplayFieldSet;
import com.ibm.rational.query.core.ParameterizedQuery;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.filter.FilterResourceSet;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Parameterized Query</b></em>'.
 * Features: 0-7 as Query, 8 filterResourceSet (containment), 9 displayFieldSet (containment).
 */
public class ParameterizedQueryImpl extends QueryImpl implements ParameterizedQuery {
    protected FilterResourceSet filterResourceSet = null;

    protected DisplayFieldSet displayFieldSet = null;

    protected ParameterizedQueryImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return QueryPackage.eINSTANCE.getParameterizedQuery();
    }

    public FilterResourceSet getFilterResourceSet() {
        return filterResourceSet;
    }

    public NotificationChain basicSetFilterResourceSet(FilterResourceSet newFilterResourceSet, NotificationChain msgs) {
        FilterResourceSet oldFilterResourceSet = filterResourceSet;
        filterResourceSet = newFilterResourceSet;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, QueryPackage.PARAMETERIZED_QUERY__FILTER_RESOURCE_SET, oldFilterResourceSet, newFilterResourceSet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setFilterResourceSet(FilterResourceSet newFilterResourceSet) {
        if (newFilterResourceSet != filterResourceSet) {
            NotificationChain msgs = null;
            if (filterResourceSet != null)
                msgs = ((InternalEObject) filterResourceSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - QueryPackage.PARAMETERIZED_QUERY__FILTER_RESOURCE_SET, null, msgs);
            if (newFilterResourceSet != null)
                msgs = ((InternalEObject) newFilterResourceSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - QueryPackage.PARAMETERIZED_QUERY__FILTER_RESOURCE_SET, null, msgs);
            msgs = basicSetFilterResourceSet(newFilterResourceSet, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.PARAMETERIZED_QUERY__FILTER_RESOURCE_SET, newFilterResourceSet, newFilterResourceSet));
    }

    public DisplayFieldSet getDisplayFieldSet() {
        return displayFieldSet;
    }

    public NotificationChain basicSetDisplayFieldSet(DisplayFieldSet newDisplayFieldSet, NotificationChain msgs) {
        DisplayFieldSet oldDisplayFieldSet = displayFieldSet;
        displayFieldSet = newDisplayFieldSet;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, QueryPackage.PARAMETERIZED_QUERY__DISPLAY_FIELD_SET, oldDisplayFieldSet, newDisplayFieldSet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setDisplayFieldSet(DisplayFieldSet newDisplayFieldSet) {
        if (newDisplayFieldSet != displayFieldSet) {
            NotificationChain msgs = null;
            if (displayFieldSet != null)
                msgs = ((InternalEObject) displayFieldSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - QueryPackage.PARAMETERIZED_QUERY__DISPLAY_FIELD_SET, null, msgs);
            if (newDisplayFieldSet != null)
                msgs = ((InternalEObject) newDisplayFieldSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - QueryPackage.PARAMETERIZED_QUERY__DISPLAY_FIELD_SET, null, msgs);
            msgs = basicSetDisplayFieldSet(newDisplayFieldSet, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, QueryPackage.PARAMETERIZED_QUERY__DISPLAY_FIELD_SET, newDisplayFieldSet, newDisplayFieldSet));
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case QueryPackage.PARAMETERIZED_QUERY__FILTER_RESOURCE_SET:
                    return basicSetFilterResourceSet(null, msgs);
                case QueryPackage.PARAMETERIZED_QUERY__DISPLAY_FIELD_SET:
                    return basicSetDisplayFieldSet(null, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.PARAMETERIZED_QUERY__FILTER_RESOURCE_SET:
                return getFilterResourceSet();
            case QueryPackage.PARAMETERIZED_QUERY__DISPLAY_FIELD_SET:
                return getDisplayFieldSet();
        }
        return super.eGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.PARAMETERIZED_QUERY__FILTER_RESOURCE_SET:
                setFilterResourceSet((FilterResourceSet) newValue);
                return;
            case QueryPackage.PARAMETERIZED_QUERY__DISPLAY_FIELD_SET:
                setDisplayFieldSet((DisplayFieldSet) newValue);
                return;
        }
        super.eSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case QueryPackage.PARAMETERIZED_QUERY__FILTER_RESOURCE_SET:
                return filterResourceSet != null;
            case QueryPackage.PARAMETERIZED_QUERY__DISPLAY_FIELD_SET:
                return displayFieldSet != null;
        }
        return super.eIsSet(eFeature);
    }

} // ParameterizedQueryImpl
