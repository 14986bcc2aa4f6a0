/*
 * Holds the two axis settings of a distribution chart as contained EMF children: one
 * horizontal-axis field and one vertical-axis field. Each axis uses the same three-step setter
 * pattern. The public setter detaches the old child and attaches the new one through inverse
 * calls, the basic setter swaps the field and adds a SET notice to the shared chain, and the
 * public setter then dispatches that chain once. eInverseRemove is the entry point the children's
 * side uses to clear either field when a child is moved away. The reflective methods route both
 * axes through these accessors and send other features to EMF's dynamic storage.
 */
package com.ibm.rational.clearquest.core.query.chart.impl;

import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartHoritontalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartParameters;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartVerticalAxisDisplayField;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DistributionChartParameters</b></em>'.
 */
public class DistributionChartParametersImpl extends EObjectImpl implements DistributionChartParameters {
    /**
     * Null until set; eIsSet reports the axis unset while it is null, and there is no default axis
     * object.
     */
    protected DistributionChartHoritontalAxisDisplayField horizontalAxis = null;

    protected DistributionChartVerticalAxisDisplayField verticalAxis = null;

    protected DistributionChartParametersImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ChartPackage.eINSTANCE.getDistributionChartParameters();
    }

    public DistributionChartHoritontalAxisDisplayField getHorizontalAxis() {
        return horizontalAxis;
    }

    /**
     * Does no container bookkeeping and no dispatch; the returned chain, possibly null when nobody
     * listens, must be dispatched by the caller.
     */
    public NotificationChain basicSetHorizontalAxis(DistributionChartHoritontalAxisDisplayField newHorizontalAxis, NotificationChain msgs) {
        DistributionChartHoritontalAxisDisplayField oldHorizontalAxis = horizontalAxis;
        horizontalAxis = newHorizontalAxis;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS, oldHorizontalAxis, newHorizontalAxis);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setHorizontalAxis(DistributionChartHoritontalAxisDisplayField newHorizontalAxis) {
        // Setting the same object again causes no moves, only a touch notification whose old and
        // new values are equal.
        if (newHorizontalAxis != horizontalAxis) {
            NotificationChain msgs = null;
            if (horizontalAxis != null)
                msgs = ((InternalEObject) horizontalAxis).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ChartPackage.DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS, null, msgs);
            if (newHorizontalAxis != null)
                msgs = ((InternalEObject) newHorizontalAxis).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ChartPackage.DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS, null, msgs);
            msgs = basicSetHorizontalAxis(newHorizontalAxis, msgs);
            // One dispatch after the field is swapped, so listeners never see the child attached
            // while the field is stale.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS, newHorizontalAxis, newHorizontalAxis));
    }


    public DistributionChartVerticalAxisDisplayField getVerticalAxis() {
        return verticalAxis;
    }

    /**
     * Same contract as basicSetHorizontalAxis, for the vertical axis.
     */
    public NotificationChain basicSetVerticalAxis(DistributionChartVerticalAxisDisplayField newVerticalAxis, NotificationChain msgs) {
        DistributionChartVerticalAxisDisplayField oldVerticalAxis = verticalAxis;
        verticalAxis = newVerticalAxis;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS, oldVerticalAxis, newVerticalAxis);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setVerticalAxis(DistributionChartVerticalAxisDisplayField newVerticalAxis) {
        // Mirrors setHorizontalAxis. For example, when one vertical field moves from parameters A
        // to parameters B, eInverseAdd removes it from A, which reaches A's eInverseRemove and
        // nulls A's field; B's field then points to it, and all notices are sent together.
        if (newVerticalAxis != verticalAxis) {
            NotificationChain msgs = null;
            if (verticalAxis != null)
                msgs = ((InternalEObject) verticalAxis).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ChartPackage.DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS, null, msgs);
            if (newVerticalAxis != null)
                msgs = ((InternalEObject) newVerticalAxis).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ChartPackage.DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS, null, msgs);
            msgs = basicSetVerticalAxis(newVerticalAxis, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS, newVerticalAxis, newVerticalAxis));
    }


    /**
     * For a move between containers, featureID arrives as the plain feature ID of one of the two
     * axes, and that axis is reset to null without calling back into the child.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case ChartPackage.DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS:
                    return basicSetHorizontalAxis(null, msgs);
                case ChartPackage.DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS:
                    return basicSetVerticalAxis(null, msgs);
                default:
                    // Other non-negative IDs belong to dynamic features.
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        // A negative ID concerns this object's own container link, which is cleared.
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS:
                return getHorizontalAxis();
            case ChartPackage.DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS:
                return getVerticalAxis();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS:
                // Reflective sets use the full setters so that containment stays correct.
                setHorizontalAxis((DistributionChartHoritontalAxisDisplayField) newValue);
                return;
            case ChartPackage.DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS:
                setVerticalAxis((DistributionChartVerticalAxisDisplayField) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS:
                return horizontalAxis != null;
            case ChartPackage.DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS:
                return verticalAxis != null;
        }
        return eDynamicIsSet(eFeature);
    }

} // DistributionChartParametersImpl
