package com.ibm.rational.clearquest.core.query.chart;

import com.ibm.rational.clearquest.core.query.CQQueryResource;
import com.ibm.rational.query.core.filter.FilterResourceSet;

/**
 * A representation of the model object '<em><b>Chart</b></em>'.
 * A chart of the query workspace: the records of a record type that pass its filters, drawn with
 * its titles and labels.
 *
 * @model abstract="true"
 */
public interface Chart extends CQQueryResource {
    String getChartType();

    void setChartType(String value);

    /**
     * The record type the chart counts.
     */
    String getRecordType();

    void setRecordType(String value);

    /**
     * @model containment="true"
     */
    FilterResourceSet getFilterResourceSet();

    /**
     * Containment: the set belongs to this chart and is saved with it. Setting a set that is held
     * elsewhere moves it out of its old container.
     */
    void setFilterResourceSet(FilterResourceSet value);

    String getTitle();

    void setTitle(String value);

    String getFooter();

    void setFooter(String value);

    String getXAxisLabel();

    void setXAxisLabel(String value);

    String getYAxisLabel();

    void setYAxisLabel(String value);

    String getChartLegendAllignment();

    void setChartLegendAllignment(String value);

    /**
     * The query def built for this chart, if one was kept.
     * @model transient="true"
     */
    Object getCQQueryDef();

    /**
     * Transient, as on CQQuery: it is not saved with the chart and is absent after a reload.
     */
    void setCQQueryDef(Object value);

    boolean isDefault();

    void setDefault(boolean value);

} // Chart
