/*
 * Builds chart model objects for EMF, either directly through typed create methods or generically
 * from an EClass or EDataType looked up by classifier id. Generic creation dispatches on
 * ChartPackage classifier ids, and string conversion covers only the FieldAggregateFunction enum,
 * matched by literal name. A new distribution chart comes already wired with a filter resource set
 * and a parameters object, both set through the chart's own setters.
 */
package com.ibm.rational.clearquest.core.query.chart.impl;

import com.ibm.rational.clearquest.core.query.chart.ChartFactory;
import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartHoritontalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartParameters;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartVerticalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.FieldAggregateFunction;
import com.ibm.rational.query.core.filter.FilterFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ChartFactoryImpl extends EFactoryImpl implements ChartFactory {
    public ChartFactoryImpl() {
        super();
    }

    public EObject create(EClass eClass) {
        // Chart itself has no case here, so passing the Chart EClass, which ChartPackageImpl
        // declares abstract, falls to the default and throws IllegalArgumentException.
        switch (eClass.getClassifierID()) {
            case ChartPackage.DISTRIBUTION_CHART: return createDistributionChart();
            case ChartPackage.DISTRIBUTION_CHART_PARAMETERS: return createDistributionChartParameters();
            case ChartPackage.DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD: return createDistributionChartHoritontalAxisDisplayField();
            case ChartPackage.DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD: return createDistributionChartVerticalAxisDisplayField();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
            case ChartPackage.FIELD_AGGREGATE_FUNCTION: {
                // The lookup compares literal names exactly and is case sensitive: "COUNT" yields
                // COUNT_LITERAL, while "count" or null yields null, and the next line then throws.
                FieldAggregateFunction result = FieldAggregateFunction.get(initialValue);
                if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
                return result;
            }
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case ChartPackage.FIELD_AGGREGATE_FUNCTION:
                // A null value stays null; otherwise the enumerator's toString gives its literal
                // name, so COUNT_LITERAL converts to "COUNT" and back again through
                // createFromString.
                return instanceValue == null ? null : instanceValue.toString();
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * The new chart holds an empty filter resource set and empty chart parameters.
     */
    public DistributionChart createDistributionChart() {
        DistributionChartImpl distributionChart = new DistributionChartImpl();
        // Going through setFilterResourceSet makes the chart the container of the new filter
        // resource set by way of the containment handshake in that setter.
        distributionChart.setFilterResourceSet(FilterFactory.eINSTANCE.createFilterResourceSet());
        // The parameters come from this factory's own create method rather than a constructor, so
        // an override of createDistributionChartParameters also changes what every new chart
        // holds.
        distributionChart.setDistributionChartParameters(createDistributionChartParameters());
        return distributionChart;
    }

    public DistributionChartParameters createDistributionChartParameters() {
        DistributionChartParametersImpl distributionChartParameters = new DistributionChartParametersImpl();
        return distributionChartParameters;
    }

    public DistributionChartHoritontalAxisDisplayField createDistributionChartHoritontalAxisDisplayField() {
        DistributionChartHoritontalAxisDisplayFieldImpl distributionChartHoritontalAxisDisplayField = new DistributionChartHoritontalAxisDisplayFieldImpl();
        return distributionChartHoritontalAxisDisplayField;
    }

    public DistributionChartVerticalAxisDisplayField createDistributionChartVerticalAxisDisplayField() {
        DistributionChartVerticalAxisDisplayFieldImpl distributionChartVerticalAxisDisplayField = new DistributionChartVerticalAxisDisplayFieldImpl();
        return distributionChartVerticalAxisDisplayField;
    }

    public ChartPackage getChartPackage() {
        // The cast holds because ChartPackageImpl passes ChartFactory.eINSTANCE to its
        // EPackageImpl constructor, which links this factory to the chart package.
        return (ChartPackage) getEPackage();
    }

} // ChartFactoryImpl
