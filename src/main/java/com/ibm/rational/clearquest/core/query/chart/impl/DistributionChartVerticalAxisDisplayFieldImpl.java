/*
 * Holds the vertical-axis settings of a distribution chart as an EMF object: a field name and an
 * aggregate function that defaults to FieldAggregateFunction.NONE_LITERAL. The typed setters store
 * the value and, when listeners are attached, send a SET notification with the old and new values.
 * The reflective eGet, eSet and eIsSet map ChartPackage feature IDs onto those accessors, and
 * unmatched features go to EMF's dynamic storage. toString lists both values.
 */
package com.ibm.rational.clearquest.core.query.chart.impl;

import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartVerticalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.FieldAggregateFunction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DistributionChartVerticalAxisDisplayField</b></em>'.
 */
public class DistributionChartVerticalAxisDisplayFieldImpl extends EObjectImpl implements DistributionChartVerticalAxisDisplayField {
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    /**
     * A shared enumerator literal, which lets eIsSet compare by identity.
     */
    protected static final FieldAggregateFunction FIELD_AGGREGATE_FUNCTION_EDEFAULT = FieldAggregateFunction.NONE_LITERAL;

    protected FieldAggregateFunction fieldAggregateFunction = FIELD_AGGREGATE_FUNCTION_EDEFAULT;

    protected DistributionChartVerticalAxisDisplayFieldImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ChartPackage.eINSTANCE.getDistributionChartVerticalAxisDisplayField();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        // The name is stored as given, null included, and a notice is sent even when the name is
        // unchanged.
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__NAME, oldName, name));
    }

    public FieldAggregateFunction getFieldAggregateFunction() {
        return fieldAggregateFunction;
    }

    public void setFieldAggregateFunction(FieldAggregateFunction newFieldAggregateFunction) {
        FieldAggregateFunction oldFieldAggregateFunction = fieldAggregateFunction;
        // Null maps to the default, so the field never holds null. For example, passing null after
        // choosing another function reverts it to NONE_LITERAL, and the notice reports that
        // literal as the new value.
        fieldAggregateFunction = newFieldAggregateFunction == null ? FIELD_AGGREGATE_FUNCTION_EDEFAULT : newFieldAggregateFunction;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__FIELD_AGGREGATE_FUNCTION, oldFieldAggregateFunction, fieldAggregateFunction));
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__NAME:
                return getName();
            case ChartPackage.DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__FIELD_AGGREGATE_FUNCTION:
                return getFieldAggregateFunction();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__NAME:
                setName((String) newValue);
                return;
            case ChartPackage.DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__FIELD_AGGREGATE_FUNCTION:
                // A value of the wrong type throws ClassCastException at the cast, before anything
                // changes.
                setFieldAggregateFunction((FieldAggregateFunction) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__NAME:
                // Reduces to name != null because the default is null.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case ChartPackage.DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__FIELD_AGGREGATE_FUNCTION:
                // The feature becomes unset again whenever the function returns to NONE_LITERAL,
                // including through setFieldAggregateFunction(null).
                return fieldAggregateFunction != FIELD_AGGREGATE_FUNCTION_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        // An unresolved proxy prints only the base text.
        if (eIsProxy())
            return super.toString();

        // Appends, for example, " (name: Count, fieldAggregateFunction: " then the function's text
        // and ")"; a null name prints as null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", fieldAggregateFunction: ");
        result.append(fieldAggregateFunction);
        result.append(')');
        return result.toString();
    }

} // DistributionChartVerticalAxisDisplayFieldImpl
