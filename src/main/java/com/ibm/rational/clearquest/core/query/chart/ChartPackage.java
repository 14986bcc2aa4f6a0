/*
 * Declares the chart model's metadata: its name, namespace URI and prefix, int ids for the five
 * classes and the aggregate-function enum, feature ids per class, and accessors for the matching
 * EClass, EAttribute, EReference and EEnum objects. Chart builds on the query model's resource, so
 * its feature ids continue after the resource's features. The parameter and axis classes number
 * their features from 0. Reading eINSTANCE runs ChartPackageImpl.init(), while the int constants
 * can be used without it.
 */
package com.ibm.rational.clearquest.core.query.chart;

import com.ibm.rational.clearquest.core.query.chart.impl.ChartPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * Chart feature ids follow the ten features of CQQueryResource.
 *
 * @see com.ibm.rational.clearquest.core.query.chart.ChartFactory
 */
public interface ChartPackage extends EPackage {
    String eNAME = "chart";

    String eNS_URI = "http:///com/ibm/rational/clearquest/core/query/chart.ecore";

    String eNS_PREFIX = "com.ibm.rational.clearquest.core.query.chart";

    /**
     * The singleton instance of the package.
     */
    ChartPackage eINSTANCE = ChartPackageImpl.init();

    int CHART = 0;

    /**
     * The ten ids before Chart's own features come from CQQueryPackage: four QueryResource
     * features (CQ_QUERY_RESOURCE__DB_ID is 4) plus six resource features, so 4 + 6 = 10.
     */
    int CHART__CHART_TYPE = 10;

    int CHART__RECORD_TYPE = 11;

    int CHART__FILTER_RESOURCE_SET = 12;

    int CHART__TITLE = 13;

    int CHART__FOOTER = 14;

    int CHART__XAXIS_LABEL = 15;

    int CHART__YAXIS_LABEL = 16;

    int CHART__CHART_LEGEND_ALLIGNMENT = 17;

    int CHART__CQ_QUERY_DEF = 18;

    int CHART__DEFAULT = 19;

    int DISTRIBUTION_CHART = 1;

    /**
     * A distribution chart inherits Chart's twenty features, 0 to 19, so its one own reference is
     * 20.
     */
    int DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS = 20;

    int DISTRIBUTION_CHART_PARAMETERS = 2;

    /**
     * The parameters hold the horizontal axis at 0 and the vertical axis at 1.
     */
    int DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS = 0;

    int DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS = 1;

    int DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD = 3;

    /**
     * The horizontal axis field extends EObject directly, so its name and sort type take 0 and 1.
     * The vertical axis field numbers its name and aggregate function the same way.
     */
    int DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__NAME = 0;

    int DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__SORT_TYPE = 1;

    int DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD = 4;

    int DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__NAME = 0;

    int DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__FIELD_AGGREGATE_FUNCTION = 1;

    /**
     * The enum's classifier id comes after the five classes, 0 to 4.
     */
    int FIELD_AGGREGATE_FUNCTION = 5;

    EClass getChart();

    EAttribute getChart_ChartType();

    EAttribute getChart_RecordType();

    /**
     * This is typed EReference, not EAttribute, because Chart declares the filter resource set as
     * a contained object.
     */
    EReference getChart_FilterResourceSet();

    EAttribute getChart_Title();

    EAttribute getChart_Footer();

    EAttribute getChart_XAxisLabel();

    EAttribute getChart_YAxisLabel();

    EAttribute getChart_ChartLegendAllignment();

    EAttribute getChart_CQQueryDef();

    EAttribute getChart_Default();

    EClass getDistributionChart();

    EReference getDistributionChart_DistributionChartParameters();

    EClass getDistributionChartParameters();

    EReference getDistributionChartParameters_HorizontalAxis();

    EReference getDistributionChartParameters_VerticalAxis();

    EClass getDistributionChartHoritontalAxisDisplayField();

    EAttribute getDistributionChartHoritontalAxisDisplayField_Name();

    EAttribute getDistributionChartHoritontalAxisDisplayField_SortType();

    EClass getDistributionChartVerticalAxisDisplayField();

    EAttribute getDistributionChartVerticalAxisDisplayField_Name();

    EAttribute getDistributionChartVerticalAxisDisplayField_FieldAggregateFunction();

    EEnum getFieldAggregateFunction();

    ChartFactory getChartFactory();

} // ChartPackage
