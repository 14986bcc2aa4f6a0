/*
 * Builds and registers the Ecore metamodel for charts: the Chart and DistributionChart classes,
 * the parameters class, the two axis field classes and the FieldAggregateFunction enum. init is
 * the entry point; it obtains the registered package, brings up the query packages it depends on,
 * and then runs the two build phases on this package and on the CQQuery package.
 * createPackageContents makes the classes and their features, and initializePackageContents names
 * them, types them, links supertypes and adds the enum literals. The typed getters read features
 * back by their position in each class, so they work only after the create phase and depend on its
 * call order.
 */
package com.ibm.rational.clearquest.core.query.chart.impl;

import com.ibm.rational.clearquest.core.query.CQQueryPackage;
import com.ibm.rational.clearquest.core.query.chart.Chart;
import com.ibm.rational.clearquest.core.query.chart.ChartFactory;
import com.ibm.rational.clearquest.core.query.chart.ChartPackage;
import com.ibm.rational.clearquest.core.query.chart.DistributionChart;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartHoritontalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartParameters;
import com.ibm.rational.clearquest.core.query.chart.DistributionChartVerticalAxisDisplayField;
import com.ibm.rational.clearquest.core.query.chart.FieldAggregateFunction;
import com.ibm.rational.clearquest.core.query.impl.CQQueryPackageImpl;
import com.ibm.rational.query.core.QueryPackage;
import com.ibm.rational.query.core.filter.FilterPackage;
import com.ibm.rational.query.core.impl.QueryPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * Chart extends CQQueryResource; the features are created in the id order of the constants in
 * ChartPackage.
 */
public class ChartPackageImpl extends EPackageImpl implements ChartPackage {
    /**
     * Each of these stays null until createPackageContents runs, so the getters return null before
     * then.
     */
    private EClass chartEClass = null;

    private EClass distributionChartEClass = null;

    private EClass distributionChartParametersEClass = null;

    private EClass distributionChartHoritontalAxisDisplayFieldEClass = null;

    private EClass distributionChartVerticalAxisDisplayFieldEClass = null;

    private EEnum fieldAggregateFunctionEEnum = null;

    /**
     * Private, so instances come only from init; the super constructor receives the namespace URI
     * and the chart factory.
     */
    private ChartPackageImpl() {
        super(eNS_URI, ChartFactory.eINSTANCE);
    }

    /**
     * Static and process-wide: once true, init returns whatever the global registry holds under
     * the chart namespace URI.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package; later calls return the registered instance.
     * The package is registered (by the constructor) before any other package is touched.
     */
    public static ChartPackage init() {
        // A second call therefore builds nothing and returns the same registered package.
        if (isInited) {
            return (ChartPackage) EPackage.Registry.INSTANCE.getEPackage(ChartPackage.eNS_URI);
        }

        // Obtain or create and register package
        ChartPackageImpl theChartPackage = (ChartPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof ChartPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new ChartPackageImpl());

        // Set before the dependent packages are initialized, so a re-entrant call to init during
        // that work returns at once instead of recursing.
        isInited = true;

        // Initialize simple dependencies (the query package also initializes the filter package)
        QueryPackageImpl.init();

        // Obtain or create and register interdependencies
        CQQueryPackageImpl theCQQueryPackage = (CQQueryPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(CQQueryPackage.eNS_URI) instanceof CQQueryPackageImpl
            ? EPackage.Registry.INSTANCE.getEPackage(CQQueryPackage.eNS_URI) : CQQueryPackage.eINSTANCE);

        // Create package meta-data objects
        theChartPackage.createPackageContents();
        // Both packages finish the create phase before either starts the initialize phase, because
        // initialization links classes across them, such as the CQQueryResource supertype of
        // Chart, and needs the EClass objects of both sides.
        theCQQueryPackage.createPackageContents();

        // Initialize created meta-data
        theChartPackage.initializePackageContents();
        // Each phase is guarded by its own flag, so a package already built through another init
        // path is not built twice.
        theCQQueryPackage.initializePackageContents();

        return theChartPackage;
    }

    public EClass getChart() {
        return chartEClass;
    }

    public EAttribute getChart_ChartType() {
        // Indexes count only Chart's own features in creation order, so 0 is chartType and 9 is
        // default; reordering the create calls in createPackageContents would make these casts
        // fail or return the wrong feature.
        return (EAttribute) chartEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getChart_RecordType() {
        return (EAttribute) chartEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Index 2 holds filterResourceSet, the only reference among Chart's own features, hence the
     * EReference cast.
     */
    public EReference getChart_FilterResourceSet() {
        return (EReference) chartEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getChart_Title() {
        return (EAttribute) chartEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getChart_Footer() {
        return (EAttribute) chartEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getChart_XAxisLabel() {
        return (EAttribute) chartEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getChart_YAxisLabel() {
        return (EAttribute) chartEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getChart_ChartLegendAllignment() {
        return (EAttribute) chartEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getChart_CQQueryDef() {
        return (EAttribute) chartEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getChart_Default() {
        return (EAttribute) chartEClass.getEStructuralFeatures().get(9);
    }

    public EClass getDistributionChart() {
        return distributionChartEClass;
    }

    public EReference getDistributionChart_DistributionChartParameters() {
        // DistributionChart declares one feature of its own; the Chart features it inherits are
        // not part of this list.
        return (EReference) distributionChartEClass.getEStructuralFeatures().get(0);
    }

    public EClass getDistributionChartParameters() {
        return distributionChartParametersEClass;
    }

    public EReference getDistributionChartParameters_HorizontalAxis() {
        return (EReference) distributionChartParametersEClass.getEStructuralFeatures().get(0);
    }

    public EReference getDistributionChartParameters_VerticalAxis() {
        return (EReference) distributionChartParametersEClass.getEStructuralFeatures().get(1);
    }

    public EClass getDistributionChartHoritontalAxisDisplayField() {
        return distributionChartHoritontalAxisDisplayFieldEClass;
    }

    public EAttribute getDistributionChartHoritontalAxisDisplayField_Name() {
        return (EAttribute) distributionChartHoritontalAxisDisplayFieldEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDistributionChartHoritontalAxisDisplayField_SortType() {
        return (EAttribute) distributionChartHoritontalAxisDisplayFieldEClass.getEStructuralFeatures().get(1);
    }

    public EClass getDistributionChartVerticalAxisDisplayField() {
        return distributionChartVerticalAxisDisplayFieldEClass;
    }

    public EAttribute getDistributionChartVerticalAxisDisplayField_Name() {
        return (EAttribute) distributionChartVerticalAxisDisplayFieldEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDistributionChartVerticalAxisDisplayField_FieldAggregateFunction() {
        return (EAttribute) distributionChartVerticalAxisDisplayFieldEClass.getEStructuralFeatures().get(1);
    }

    public EEnum getFieldAggregateFunction() {
        return fieldAggregateFunctionEEnum;
    }

    public ChartFactory getChartFactory() {
        return (ChartFactory) getEFactoryInstance();
    }

    /**
     * Instance flags, unlike the static isInited, so they guard each phase of this one package
     * object.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. Guarded, so a second call does nothing.
     */
    public void createPackageContents() {
        // isCreated is set before any class is made, so a call arriving while creation is under
        // way also returns early.
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Create classes and their features
        chartEClass = createEClass(CHART);
        createEAttribute(chartEClass, CHART__CHART_TYPE);
        createEAttribute(chartEClass, CHART__RECORD_TYPE);
        // created with createEReference rather than createEAttribute because filterResourceSet
        // points to an object of the filter package; its type is set only in the initialize phase.
        createEReference(chartEClass, CHART__FILTER_RESOURCE_SET);
        createEAttribute(chartEClass, CHART__TITLE);
        createEAttribute(chartEClass, CHART__FOOTER);
        createEAttribute(chartEClass, CHART__XAXIS_LABEL);
        createEAttribute(chartEClass, CHART__YAXIS_LABEL);
        createEAttribute(chartEClass, CHART__CHART_LEGEND_ALLIGNMENT);
        createEAttribute(chartEClass, CHART__CQ_QUERY_DEF);
        createEAttribute(chartEClass, CHART__DEFAULT);

        // Classes are created without supertypes; DistributionChart gets Chart as its supertype
        // only in initializePackageContents.
        distributionChartEClass = createEClass(DISTRIBUTION_CHART);
        createEReference(distributionChartEClass, DISTRIBUTION_CHART__DISTRIBUTION_CHART_PARAMETERS);

        distributionChartParametersEClass = createEClass(DISTRIBUTION_CHART_PARAMETERS);
        createEReference(distributionChartParametersEClass, DISTRIBUTION_CHART_PARAMETERS__HORIZONTAL_AXIS);
        createEReference(distributionChartParametersEClass, DISTRIBUTION_CHART_PARAMETERS__VERTICAL_AXIS);

        distributionChartHoritontalAxisDisplayFieldEClass = createEClass(DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD);
        createEAttribute(distributionChartHoritontalAxisDisplayFieldEClass, DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__NAME);
        createEAttribute(distributionChartHoritontalAxisDisplayFieldEClass, DISTRIBUTION_CHART_HORITONTAL_AXIS_DISPLAY_FIELD__SORT_TYPE);

        distributionChartVerticalAxisDisplayFieldEClass = createEClass(DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD);
        createEAttribute(distributionChartVerticalAxisDisplayFieldEClass, DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__NAME);
        createEAttribute(distributionChartVerticalAxisDisplayFieldEClass, DISTRIBUTION_CHART_VERTICAL_AXIS_DISPLAY_FIELD__FIELD_AGGREGATE_FUNCTION);

        // Create enums
        fieldAggregateFunctionEEnum = createEEnum(FIELD_AGGREGATE_FUNCTION);
    }

    private boolean isInitialized = false;

    /**
     * Completes the initialization of the package and its meta-model. Guarded, so a second call
     * does nothing.
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        // Name, prefix and URI come from the ChartPackage constants, the same URI init uses for
        // its registry lookups.
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        CQQueryPackageImpl theCQQueryPackage = (CQQueryPackageImpl) EPackage.Registry.INSTANCE.getEPackage(CQQueryPackage.eNS_URI);
        // These registry lookups rely on init having already registered the query and filter
        // packages; a null here would surface later as a NullPointerException when their types are
        // used.
        QueryPackage theQueryPackage = (QueryPackage) EPackage.Registry.INSTANCE.getEPackage(QueryPackage.eNS_URI);
        FilterPackage theFilterPackage = (FilterPackage) EPackage.Registry.INSTANCE.getEPackage(FilterPackage.eNS_URI);

        // The query package's classes must exist before they are used as supertypes
        theCQQueryPackage.createPackageContents();

        // Add supertypes to classes
        chartEClass.getESuperTypes().add(theCQQueryPackage.getCQQueryResource());
        // DistributionChart inherits every Chart feature through this supertype, so its own
        // feature list holds only distributionChartParameters.
        distributionChartEClass.getESuperTypes().add(this.getChart());

        // Initialize classes and features
        initEClass(chartEClass, Chart.class, "Chart", true, false);
        // The flags after Chart.class are, in order, transient, volatile, changeable, unsettable,
        // id, unique, derived and ordered; each String feature is an optional single value (bounds
        // 0..1) with no default.
        initEAttribute(getChart_ChartType(), ecorePackage.getEString(), "chartType", null, 0, 1, Chart.class, false, false, true, false, false, true, false, true);
        initEAttribute(getChart_RecordType(), ecorePackage.getEString(), "recordType", null, 0, 1, Chart.class, false, false, true, false, false, true, false, true);
        // For references the flags after Chart.class are transient, volatile, changeable,
        // containment, resolve proxies, unsettable, unique, derived and ordered, so
        // filterResourceSet is a containment that does not resolve proxies and has no opposite
        // (the null third argument).
        initEReference(getChart_FilterResourceSet(), theFilterPackage.getFilterResourceSet(), null, "filterResourceSet", null, 0, 1, Chart.class, false, false, true, true, false, false, true, false, true);
        initEAttribute(getChart_Title(), ecorePackage.getEString(), "title", null, 0, 1, Chart.class, false, false, true, false, false, true, false, true);
        initEAttribute(getChart_Footer(), ecorePackage.getEString(), "footer", null, 0, 1, Chart.class, false, false, true, false, false, true, false, true);
        initEAttribute(getChart_XAxisLabel(), ecorePackage.getEString(), "xAxisLabel", null, 0, 1, Chart.class, false, false, true, false, false, true, false, true);
        initEAttribute(getChart_YAxisLabel(), ecorePackage.getEString(), "yAxisLabel", null, 0, 1, Chart.class, false, false, true, false, false, true, false, true);
        initEAttribute(getChart_ChartLegendAllignment(), ecorePackage.getEString(), "chartLegendAllignment", null, 0, 1, Chart.class, false, false, true, false, false, true, false, true);
        // The only transient feature: cQQueryDef holds any Java object, typed EJavaObject, and
        // transient keeps it out of saved resources.
        initEAttribute(getChart_CQQueryDef(), ecorePackage.getEJavaObject(), "cQQueryDef", null, 0, 1, Chart.class, true, false, true, false, false, true, false, true);
        initEAttribute(getChart_Default(), ecorePackage.getEBoolean(), "default", null, 0, 1, Chart.class, false, false, true, false, false, true, false, true);

        // The two boolean flags are abstract and interface; Chart was given true for abstract and
        // DistributionChart false, which is why the factory can create only the latter.
        initEClass(distributionChartEClass, DistributionChart.class, "DistributionChart", false, false);
        // Also a containment, so a distribution chart owns its parameters object the same way it
        // owns its filter resource set.
        initEReference(getDistributionChart_DistributionChartParameters(), this.getDistributionChartParameters(), null, "distributionChartParameters", null, 0, 1, DistributionChart.class, false, false, true, true, false, false, true, false, true);

        initEClass(distributionChartParametersEClass, DistributionChartParameters.class, "DistributionChartParameters", false, false);
        // Each axis is contained, so setting one axis object on a second parameters object moves
        // it there.
        initEReference(getDistributionChartParameters_HorizontalAxis(), this.getDistributionChartHoritontalAxisDisplayField(), null, "horizontalAxis", null, 0, 1, DistributionChartParameters.class, false, false, true, true, false, false, true, false, true);
        initEReference(getDistributionChartParameters_VerticalAxis(), this.getDistributionChartVerticalAxisDisplayField(), null, "verticalAxis", null, 0, 1, DistributionChartParameters.class, false, false, true, true, false, false, true, false, true);

        initEClass(distributionChartHoritontalAxisDisplayFieldEClass, DistributionChartHoritontalAxisDisplayField.class, "DistributionChartHoritontalAxisDisplayField", false, false);
        initEAttribute(getDistributionChartHoritontalAxisDisplayField_Name(), ecorePackage.getEString(), "name", null, 0, 1, DistributionChartHoritontalAxisDisplayField.class, false, false, true, false, false, true, false, true);
        // The type is the query package's SortType, and "NO_SORT" is the literal name of the
        // default, which EMF converts through that package's factory.
        initEAttribute(getDistributionChartHoritontalAxisDisplayField_SortType(), theQueryPackage.getSortType(), "sortType", "NO_SORT", 0, 1, DistributionChartHoritontalAxisDisplayField.class, false, false, true, false, false, true, false, true);

        initEClass(distributionChartVerticalAxisDisplayFieldEClass, DistributionChartVerticalAxisDisplayField.class, "DistributionChartVerticalAxisDisplayField", false, false);
        initEAttribute(getDistributionChartVerticalAxisDisplayField_Name(), ecorePackage.getEString(), "name", null, 0, 1, DistributionChartVerticalAxisDisplayField.class, false, false, true, false, false, true, false, true);
        // "NONE" is the default literal; converted through ChartFactoryImpl.createFromString it
        // becomes FieldAggregateFunction.NONE_LITERAL.
        initEAttribute(getDistributionChartVerticalAxisDisplayField_FieldAggregateFunction(), this.getFieldAggregateFunction(), "fieldAggregateFunction", "NONE", 0, 1, DistributionChartVerticalAxisDisplayField.class, false, false, true, false, false, true, false, true);

        // Initialize enums and add enum literals
        initEEnum(fieldAggregateFunctionEEnum, FieldAggregateFunction.class, "FieldAggregateFunction");
        // Literals are added in value order, NONE (0) and then COUNT (1), the same order as
        // VALUES_ARRAY in FieldAggregateFunction.
        addEEnumLiteral(fieldAggregateFunctionEEnum, FieldAggregateFunction.NONE_LITERAL);
        addEEnumLiteral(fieldAggregateFunctionEEnum, FieldAggregateFunction.COUNT_LITERAL);

        // Create resource
        createResource(eNS_URI);
    }

} // ChartPackageImpl
