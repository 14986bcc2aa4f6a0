/*
 * Holds the horizontal-axis settings of a distribution chart as an EMF object: a field name and a
 * sort type that defaults to SortType.NO_SORT_LITERAL. The typed setters store the value. When
 * listeners are attached, they also send a SET notification carrying the old and new values. The
 * reflective eGet, eSet and eIsSet map ChartPackage feature IDs onto those same accessors, so
 * generic editors and serializers see the same state and notifications as direct callers. Features
 * not matched fall through to EMF's dynamic feature storage.
 */
package com.ibm.rational.clearquest.core.query.chart.impl;

import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartHoritontalAxisDisplayField;
import com.ibm.rational.query.core.SortType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DistributionChartHoritontalAxisDisplayField</b></em>'.
 */
public class DistributionChartHoritontalAxisDisplayFieldImpl extends EObjectImpl implements DistributionChartHoritontalAxisDisplayField {
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    /**
     * Enumerator literals are shared singletons, so eIsSet can compare against this default by
     * identity.
     */
    protected static final SortType SORT_TYPE_EDEFAULT = SortType.NO_SORT_LITERAL;

    protected SortType sortType = SORT_TYPE_EDEFAULT;

    protected DistributionChartHoritontalAxisDisplayFieldImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ChartPackage.eINSTANCE.getDistributionChartHoritontalAxisDisplayField();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        // The name is stored as given, null included, and listeners are notified even when the new
        // name equals the old one.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__NAME, oldName, name));
    }

    public SortType getSortType() {
        return sortType;
    }

    public void setSortType(SortType newSortType) {
        SortType oldSortType = sortType;
        // A null argument stores the default instead, so this field never holds null. For example,
        // setSortType(null) after a sort was chosen reverts to NO_SORT_LITERAL, and the notice
        // reports that literal as the new value.
        sortType = newSortType == null ? SORT_TYPE_EDEFAULT : newSortType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__SORT_TYPE, oldSortType, sortType));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__NAME:
                return getName();
            case ChartPackage.DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__SORT_TYPE:
                return getSortType();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__NAME:
                setName((String) newValue);
                return;
            case ChartPackage.DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__SORT_TYPE:
                setSortType((SortType) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__NAME:
                // Because the default is null, this reduces to name != null; EMF serializers
                // normally skip features reported unset.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ChartPackage.DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__SORT_TYPE:
                // Setting the sort type back to the default, whether explicitly or through null,
                // makes the feature read as unset again.
                return sortType != SORT_TYPE_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        // An unresolved proxy has no loaded values, so only the base text is returned.
        if (eIsProxy())
            return super.toString();

        // Yields the base text followed by, for example, " (name: Owner, sortType: " then the sort
        // type's text and ")"; a null name prints as null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", sortType: ");
        result.append(sortType);
        result.append(')');
        return result.toString();
    }

} // DistributionChartHoritontalAxisDisplayFieldImpl
