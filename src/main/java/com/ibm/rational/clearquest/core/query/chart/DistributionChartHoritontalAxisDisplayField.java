package com.ibm.rational.clearquest.core.query.chart;

import com.ibm.rational.query.core.SortType;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Distribution Chart Horitontal Axis Display Field</b></em>'.
 * The field whose values make the horizontal axis, and their sort order.
 *
 * @model
 */
public interface DistributionChartHoritontalAxisDisplayField extends EObject {
    /**
     * The field path.
     */
    String getName();

    /**
     * A field path, as named in the model, not a display label.
     */
    void setName(String value);

    SortType getSortType();

    /**
     * Uses the framework query model's SortType, so it shares values with query display fields.
     */
    void setSortType(SortType value);

} // DistributionChartHoritontalAxisDisplayField
