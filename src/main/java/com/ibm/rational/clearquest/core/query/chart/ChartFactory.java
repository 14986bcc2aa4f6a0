package com.ibm.rational.clearquest.core.query.chart;

import com.ibm.rational.clearquest.core.query.chart.impl.ChartFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 *
 * @see com.ibm.rational.clearquest.core.query.chart.ChartPackage
 */
public interface ChartFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    ChartFactory eINSTANCE = new ChartFactoryImpl();

    /**
     * Returns a new chart holding an empty filter resource set and empty chart parameters.
     */
    DistributionChart createDistributionChart();

    /**
     * Chart has no create method, because the model marks it abstract. DistributionChart is
     * therefore the only chart that can be created.
     */
    DistributionChartParameters createDistributionChartParameters();

    DistributionChartHoritontalAxisDisplayField createDistributionChartHoritontalAxisDisplayField();

    DistributionChartVerticalAxisDisplayField createDistributionChartVerticalAxisDisplayField();

    ChartPackage getChartPackage();

} // ChartFactory
