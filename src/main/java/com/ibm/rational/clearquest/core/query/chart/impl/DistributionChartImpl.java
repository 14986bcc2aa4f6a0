/*
 * Extends the chart model object with one contained child, the DistributionChartParameters that
 * hold the axis settings. setDistributionChartParameters detaches the old child and attaches the
 * new one through EMF's inverse calls. It then has basicSetDistributionChartParameters swap the
 * field and add a SET notice to the same chain, so all notices go out together at the end.
 * eInverseRemove is how the child's side clears this link when the child is moved elsewhere.
 * Reflective access handles only this feature and passes every other feature to ChartImpl.
 */
package com.ibm.rational.clearquest.core.query.chart.impl;

import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartParameters;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DistributionChart</b></em>'.
 * Feature 20 (the chart parameters) follows the chart features.
 */
public class DistributionChartImpl extends ChartImpl implements DistributionChart {
    /**
     * Null until parameters are attached; eIsSet reports the feature unset while it is null.
     */
    protected DistributionChartParameters distributionChartParameters = null;

    protected DistributionChartImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ChartPackage.eINSTANCE.getDistributionChart();
    }

    public DistributionChartParameters getDistributionChartParameters() {
        return distributionChartParameters;
    }

    /**
     * Only swaps the field and adds the notice to msgs, or starts a chain with it. It does no
     * container bookkeeping and no dispatch, so the caller must dispatch the returned chain, which
     * stays null when nobody listens.
     */
    public NotificationChain basicSetDistributionChartParameters(DistributionChartParameters newDistributionChartParameters, NotificationChain msgs) {
        DistributionChartParameters oldDistributionChartParameters = distributionChartParameters;
        distributionChartParameters = newDistributionChartParameters;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS, oldDistributionChartParameters, newDistributionChartParameters);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setDistributionChartParameters(DistributionChartParameters newDistributionChartParameters) {
        // Identity comparison: setting the same object again skips the container moves and only
        // sends a touch notification whose old and new values are equal.
        if (newDistributionChartParameters != distributionChartParameters) {
            NotificationChain msgs = null;
            if (distributionChartParameters != null)
                msgs = ((InternalEObject) distributionChartParameters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ChartPackage.DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS, null, msgs);
            if (newDistributionChartParameters != null)
                msgs = ((InternalEObject) newDistributionChartParameters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ChartPackage.DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS, null, msgs);
            msgs = basicSetDistributionChartParameters(newDistributionChartParameters, msgs);
            // A single dispatch after every change is made means listeners never see the child
            // attached while the field still holds the old value.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS, newDistributionChartParameters, newDistributionChartParameters));
    }


    /**
     * Reached when the child is moved out from under this chart. For this feature the field is
     * simply cleared without another inverse call, because the child's side is already being
     * updated.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case ChartPackage.DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS:
                    return basicSetDistributionChartParameters(null, msgs);
                default:
                    // Every other non-negative feature is handled by ChartImpl.
                    return super.eInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        // A negative ID concerns this object's own container link, which is cleared here.
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS:
                return getDistributionChartParameters();
        }
        return super.eGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS:
                // Routed through the full setter so that reflective sets also keep containment
                // consistent.
                setDistributionChartParameters((DistributionChartParameters) newValue);
                return;
        }
        super.eSet(eFeature, newValue);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS:
                return distributionChartParameters != null;
        }
        return super.eIsSet(eFeature);
    }

} // DistributionChartImpl
