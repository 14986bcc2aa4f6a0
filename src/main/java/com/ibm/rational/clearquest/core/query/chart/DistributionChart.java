package com.ibm.rational.clearquest.core.query.chart;

/**
 * A representation of the model object '<em><b>Distribution Chart</b></em>'.
 * Counts the records per value of one field.
 *
 * @model
 */
public interface DistributionChart extends Chart {
    /**
     * @model containment="true"
     */
    DistributionChartParameters getDistributionChartParameters();

    /**
     * Contained: the parameters are saved with this chart. Setting parameters held by another
     * chart moves them here.
     */
    void setDistributionChartParameters(DistributionChartParameters value);

} // DistributionChart
