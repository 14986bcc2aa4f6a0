/*
 * Holds the attributes common to every chart (type names, title, footer, axis labels, legend
 * alignment, a query definition object and a default flag) plus a contained filter resource set,
 * exposed both through typed getters and setters and through EMF's reflective eGet, eSet and
 * eIsSet. Each setter stores the value first and then, only when eNotificationRequired reports
 * listeners, sends a SET notification carrying the old and new values. The filter resource set is
 * a containment reference, so setting it runs the inverse remove and add handshake with the child
 * objects before recording the value. Reflective calls dispatch on the feature id, and ids the
 * switches do not know go on to CQQueryResourceImpl.
 */
package com.ibm.rational.clearquest.core.query.chart.impl;

import com.ibm.rational.clearquest.core.query.chart.Chart;
import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.impl.CQQueryResourceImpl;
import com.ibm.rational.query.core.filter.FilterResourceSet;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Chart</b></em>'.
 * The features of every chart; ids 10..19 follow the CQQueryResource features.
 */
public abstract class ChartImpl extends CQQueryResourceImpl implements Chart {
    /**
     * Every EDEFAULT constant in this class is null or false, so a freshly built chart reports
     * none of its features as set in eIsSet.
     */
    protected static final String CHART_TYPE_EDEFAULT = null;

    protected String chartType = CHART_TYPE_EDEFAULT;

    protected static final String RECORD_TYPE_EDEFAULT = null;

    protected String recordType = RECORD_TYPE_EDEFAULT;

    protected FilterResourceSet filterResourceSet = null;

    protected static final String TITLE_EDEFAULT = null;

    protected String title = TITLE_EDEFAULT;

    protected static final String FOOTER_EDEFAULT = null;

    protected String footer = FOOTER_EDEFAULT;

    protected static final String XAXIS_LABEL_EDEFAULT = null;

    protected String xAxisLabel = XAXIS_LABEL_EDEFAULT;

    protected static final String YAXIS_LABEL_EDEFAULT = null;

    protected String yAxisLabel = YAXIS_LABEL_EDEFAULT;

    protected static final String CHART_LEGEND_ALLIGNMENT_EDEFAULT = null;

    protected String chartLegendAllignment = CHART_LEGEND_ALLIGNMENT_EDEFAULT;

    /**
     * cQQueryDef is typed Object and is declared transient in ChartPackageImpl, so its value lives
     * in memory only and is left out of saved resources.
     */
    protected static final Object CQ_QUERY_DEF_EDEFAULT = null;

    protected Object cQQueryDef = CQ_QUERY_DEF_EDEFAULT;

    protected static final boolean DEFAULT_EDEFAULT = false;

    /**
     * The trailing underscore is needed because default is a Java keyword; reflective access still
     * uses the feature name "default".
     */
    protected boolean default_ = DEFAULT_EDEFAULT;

    protected ChartImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ChartPackage.eINSTANCE.getChart();
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String newChartType) {
        String oldChartType = chartType;
        chartType = newChartType;
        // The notification is sent even when the new value equals the old one, and no notification
        // object is built at all when nothing listens.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__CHART_TYPE, oldChartType, chartType));
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String newRecordType) {
        String oldRecordType = recordType;
        recordType = newRecordType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__RECORD_TYPE, oldRecordType, recordType));
    }

    public FilterResourceSet getFilterResourceSet() {
        return filterResourceSet;
    }

    /**
     * Only records the new value and queues a SET notification on msgs, starting the chain when
     * msgs is null; it does no containment bookkeeping, so its callers have either already made
     * the inverse calls themselves, as setFilterResourceSet does, or are the inverse call, as
     * eInverseRemove is.
     */
    public NotificationChain basicSetFilterResourceSet(FilterResourceSet newFilterResourceSet, NotificationChain msgs) {
        FilterResourceSet oldFilterResourceSet = filterResourceSet;
        filterResourceSet = newFilterResourceSet;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__FILTER_RESOURCE_SET, oldFilterResourceSet, newFilterResourceSet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setFilterResourceSet(FilterResourceSet newFilterResourceSet) {
        // Identity comparison: a different but equal object still goes through the full detach and
        // attach, while the same instance is not reparented and only gets a SET notification whose
        // old and new values are equal.
        if (newFilterResourceSet != filterResourceSet) {
            NotificationChain msgs = null;
            // The old child is detached first; the negative id EOPPOSITE_FEATURE_BASE -
            // CHART__FILTER_RESOURCE_SET tells it that its container held it through a containment
            // with no opposite feature, and its container link is cleared.
            if (filterResourceSet != null)
                msgs = ((InternalEObject) filterResourceSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ChartPackage.CHART__FILTER_RESOURCE_SET, null, msgs);
            // Attaching the new child makes this chart its container, and EMF takes it out of any
            // container it had before.
            if (newFilterResourceSet != null)
                msgs = ((InternalEObject) newFilterResourceSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ChartPackage.CHART__FILTER_RESOURCE_SET, null, msgs);
            msgs = basicSetFilterResourceSet(newFilterResourceSet, msgs);
            // All notifications gathered from the detach, the attach and the value change are sent
            // together here, after the field already holds the new value.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__FILTER_RESOURCE_SET, newFilterResourceSet, newFilterResourceSet));
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String newTitle) {
        String oldTitle = title;
        title = newTitle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__TITLE, oldTitle, title));
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String newFooter) {
        String oldFooter = footer;
        footer = newFooter;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__FOOTER, oldFooter, footer));
    }

    public String getXAxisLabel() {
        return xAxisLabel;
    }

    public void setXAxisLabel(String newXAxisLabel) {
        String oldXAxisLabel = xAxisLabel;
        xAxisLabel = newXAxisLabel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__XAXIS_LABEL, oldXAxisLabel, xAxisLabel));
    }

    public String getYAxisLabel() {
        return yAxisLabel;
    }

    public void setYAxisLabel(String newYAxisLabel) {
        String oldYAxisLabel = yAxisLabel;
        yAxisLabel = newYAxisLabel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__YAXIS_LABEL, oldYAxisLabel, yAxisLabel));
    }

    public String getChartLegendAllignment() {
        return chartLegendAllignment;
    }

    public void setChartLegendAllignment(String newChartLegendAllignment) {
        String oldChartLegendAllignment = chartLegendAllignment;
        chartLegendAllignment = newChartLegendAllignment;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__CHART_LEGEND_ALLIGNMENT, oldChartLegendAllignment, chartLegendAllignment));
    }

    public Object getCQQueryDef() {
        return cQQueryDef;
    }

    public void setCQQueryDef(Object newCQQueryDef) {
        Object oldCQQueryDef = cQQueryDef;
        cQQueryDef = newCQQueryDef;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__CQ_QUERY_DEF, oldCQQueryDef, cQQueryDef));
    }

    public boolean isDefault() {
        return default_;
    }

    /**
     * Like the String setters, this notifies even when the value is unchanged, passing old and new
     * as booleans.
     */
    public void setDefault(boolean newDefault) {
        boolean oldDefault = default_;
        default_ = newDefault;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ChartPackage.CHART__DEFAULT, oldDefault, default_));
    }

    /**
     * Called on this chart from the other side of a containment. A non-negative id arrives when
     * the contained filter resource set leaves this chart from its own side, for example by being
     * added to another container, and then only the field is cleared, with no call back to the
     * child. A negative id means this chart is being removed from its own container.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case ChartPackage.CHART__FILTER_RESOURCE_SET:
                    return basicSetFilterResourceSet(null, msgs);
                default:
                    return super.eInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * resolve is not used because no Chart feature resolves proxies; ids outside the Chart
     * features are handled by the superclass.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.CHART__CHART_TYPE:
                return getChartType();
            case ChartPackage.CHART__RECORD_TYPE:
                return getRecordType();
            case ChartPackage.CHART__FILTER_RESOURCE_SET:
                return getFilterResourceSet();
            case ChartPackage.CHART__TITLE:
                return getTitle();
            case ChartPackage.CHART__FOOTER:
                return getFooter();
            case ChartPackage.CHART__XAXIS_LABEL:
                return getXAxisLabel();
            case ChartPackage.CHART__YAXIS_LABEL:
                return getYAxisLabel();
            case ChartPackage.CHART__CHART_LEGEND_ALLIGNMENT:
                return getChartLegendAllignment();
            case ChartPackage.CHART__CQ_QUERY_DEF:
                return getCQQueryDef();
            case ChartPackage.CHART__DEFAULT:
                // The primitive is boxed because eGet returns Object.
                return isDefault() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(eFeature, resolve);
    }

    /**
     * Each cast follows the feature's type, so a value of the wrong type throws
     * ClassCastException, and a null value for default throws NullPointerException when it is
     * unboxed.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.CHART__CHART_TYPE:
                setChartType((String) newValue);
                return;
            case ChartPackage.CHART__RECORD_TYPE:
                setRecordType((String) newValue);
                return;
            case ChartPackage.CHART__FILTER_RESOURCE_SET:
                // Going through the public setter means reflective sets also reparent the filter
                // resource set and notify.
                setFilterResourceSet((FilterResourceSet) newValue);
                return;
            case ChartPackage.CHART__TITLE:
                setTitle((String) newValue);
                return;
            case ChartPackage.CHART__FOOTER:
                setFooter((String) newValue);
                return;
            case ChartPackage.CHART__XAXIS_LABEL:
                setXAxisLabel((String) newValue);
                return;
            case ChartPackage.CHART__YAXIS_LABEL:
                setYAxisLabel((String) newValue);
                return;
            case ChartPackage.CHART__CHART_LEGEND_ALLIGNMENT:
                setChartLegendAllignment((String) newValue);
                return;
            case ChartPackage.CHART__CQ_QUERY_DEF:
                setCQQueryDef(newValue);
                return;
            case ChartPackage.CHART__DEFAULT:
                setDefault(((Boolean) newValue).booleanValue());
                return;
        }
        super.eSet(eFeature, newValue);
    }

    /**
     * Because every default is null, each String case is true exactly when its field is non-null,
     * and default counts as set only when it is true; EMF skips unset features when saving.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case ChartPackage.CHART__CHART_TYPE:
                return CHART_TYPE_EDEFAULT == null ? chartType != null : !CHART_TYPE_EDEFAULT.equals(chartType);
            case ChartPackage.CHART__RECORD_TYPE:
                return RECORD_TYPE_EDEFAULT == null ? recordType != null : !RECORD_TYPE_EDEFAULT.equals(recordType);
            case ChartPackage.CHART__FILTER_RESOURCE_SET:
                return filterResourceSet != null;
            case ChartPackage.CHART__TITLE:
                return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
            case ChartPackage.CHART__FOOTER:
                return FOOTER_EDEFAULT == null ? footer != null : !FOOTER_EDEFAULT.equals(footer);
            case ChartPackage.CHART__XAXIS_LABEL:
                return XAXIS_LABEL_EDEFAULT == null ? xAxisLabel != null : !XAXIS_LABEL_EDEFAULT.equals(xAxisLabel);
            case ChartPackage.CHART__YAXIS_LABEL:
                return YAXIS_LABEL_EDEFAULT == null ? yAxisLabel != null : !YAXIS_LABEL_EDEFAULT.equals(yAxisLabel);
            case ChartPackage.CHART__CHART_LEGEND_ALLIGNMENT:
                return CHART_LEGEND_ALLIGNMENT_EDEFAULT == null ? chartLegendAllignment != null : !CHART_LEGEND_ALLIGNMENT_EDEFAULT.equals(chartLegendAllignment);
            case ChartPackage.CHART__CQ_QUERY_DEF:
                return CQ_QUERY_DEF_EDEFAULT == null ? cQQueryDef != null : !CQ_QUERY_DEF_EDEFAULT.equals(cQQueryDef);
            case ChartPackage.CHART__DEFAULT:
                return default_ != DEFAULT_EDEFAULT;
        }
        return super.eIsSet(eFeature);
    }

    /**
     * A proxy prints only the superclass form; otherwise the listed attributes are appended, e.g.
     * " (chartType: null, recordType: null, ... default: false)", leaving out filterResourceSet
     * and cQQueryDef.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (chartType: ");
        result.append(chartType);
        result.append(", recordType: ");
        result.append(recordType);
        result.append(", title: ");
        result.append(title);
        result.append(", footer: ");
        result.append(footer);
        result.append(", xAxisLabel: ");
        result.append(xAxisLabel);
        result.append(", yAxisLabel: ");
        result.append(yAxisLabel);
        result.append(", chartLegendAllignment: ");
        result.append(chartLegendAllignment);
        result.append(", default: ");
        result.append(default_);
        result.append(')');
        return result.toString();
    }

} // ChartImpl
