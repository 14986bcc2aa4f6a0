package com.ibm.rational.clearquest.core.query.chart;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Distribution Chart Parameters</b></em>'.
 * The two axes of a distribution chart; either may be missing.
 *
 * @model
 */
public interface DistributionChartParameters extends EObject {
    /**
     * @model containment="true"
     */
    DistributionChartHoritontalAxisDisplayField getHorizontalAxis();

    /**
     * The axis is a containment reference, so setting a field here removes it from whatever held
     * it before. A null clears the axis.
     */
    void setHorizontalAxis(DistributionChartHoritontalAxisDisplayField value);

    /**
     * @model containment="true"
     */
    DistributionChartVerticalAxisDisplayField getVerticalAxis();

    void setVerticalAxis(DistributionChartVerticalAxisDisplayField value);

} // DistributionChartParameters
