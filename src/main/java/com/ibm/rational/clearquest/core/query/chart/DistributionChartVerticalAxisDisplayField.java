package com.ibm.rational.clearquest.core.query.chart;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Distribution Chart Vertical Axis Display Field</b></em>'.
 * The field the vertical axis aggregates, and the aggregate function.
 *
 * @model
 */
public interface DistributionChartVerticalAxisDisplayField extends EObject {
    /**
     * The field path.
     */
    String getName();

    void setName(String value);

    /**
     * When no value has been set, this is NONE, the default the package gives this attribute.
     * COUNT is the only other literal.
     */
    FieldAggregateFunction getFieldAggregateFunction();

    void setFieldAggregateFunction(FieldAggregateFunction value);

} // DistributionChartVerticalAxisDisplayField
